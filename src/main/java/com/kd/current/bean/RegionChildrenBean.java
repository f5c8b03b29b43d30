package com.kd.current.bean;

import java.io.Serializable;

/**
 * One sub-region of a region (plugins/region/children); the screens read no member of it.
 */
public class RegionChildrenBean implements Serializable {
}
