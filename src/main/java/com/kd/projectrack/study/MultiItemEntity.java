package com.kd.projectrack.study;

/**
 * Implemented by data models shown with multiple item view types.
 */
public interface MultiItemEntity {
  /**
   * @return the item's view type
   */
  int getItemType();
}
