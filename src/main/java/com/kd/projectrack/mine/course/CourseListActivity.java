/*
 * Shows a list fragment chosen by the title extra. The title both labels the screen and picks the
 * StudyListFragment mode, 0 through 3, which is then added into frg_course.
 */
package com.kd.projectrack.mine.course;

import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;
import com.kd.projectrack.base.BaseFragment;
import com.kd.projectrack.study.fragment.StudyListFragment;

public class CourseListActivity extends AppActivity {

    BaseFragment studyFragment;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_course_list;
    }

    @Override
    protected void initView() {
        init(getIntent().getExtras().getString("title"));

        // Matching is on exact strings. A title that is not one of the four cases leaves
        // studyFragment null, so the screen shows only its title and no fragment.
        switch (getIntent().getExtras().getString("title")) {
            case "我的课程":
                studyFragment = StudyListFragment.getInstance(0);
                break;

            case "我的题库":
                studyFragment = StudyListFragment.getInstance(1);
                break;

            case "模拟考试":
                studyFragment = StudyListFragment.getInstance(2);
                break;

            case "历年真题":
                studyFragment = StudyListFragment.getInstance(3);
                break;
        }
        if (studyFragment != null) {
            addFragment(studyFragment, R.id.frg_course);
        }

    }


}
