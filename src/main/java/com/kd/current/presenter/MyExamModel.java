/*
 * Contract for loading exam data into a MyExamView; MainModel declares the same method signature.
 */
package com.kd.current.presenter;

import com.kd.current.view.MyExamView;

public interface MyExamModel {
    void myexam(MyExamView myExamView);
}
