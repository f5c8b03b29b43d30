/*
 * Runs a question-answering screen whose mode comes from the "type" extra: practice and
 * wrong-question review, past papers, formal exams and simulated exams. initView chooses a request
 * URL, parameters and the inherited diffe code, then asks the presenter for a list.
 * onWriteListSuccess and onWriteSuccess branch on diffe to tell what each reply was for, so diffe
 * must be set before every request. The first list builds one pager page per question, and later
 * lists only refill the answer-sheet grid drawn by bind. EventBus events from the pages move the
 * pager, and the submit reply opens a result screen with the elapsed time taken from the
 * countdown.
 */
package com.kd.projectrack.mine.example;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.kd.current.bean.DataSource;
import com.kd.current.bean.WriteBean;
import com.kd.current.custom.MainPagerAdapter;
import com.kd.current.custom.WriteTime;
import com.kd.current.dapter.RyItem;
import com.kd.current.dapter.ViewHolder;
import com.kd.current.util.EventData;
import com.kd.current.util.Helper;
import com.kd.current.util.StaticClass;
import com.kd.current.util.WriteFinish;
import com.kd.current.view.WriteView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;
import com.kd.projectrack.util.DrawBoard;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WriteActivity extends AppActivity<WriteBean> implements WriteView, WriteFinish, ViewPager.OnPageChangeListener {
    @BindView(R.id.pager_write)
    ViewPager pagerWrite;
    @BindView(R.id.iv_write_draft)
    ImageView ivWriteDraft;
    @BindView(R.id.iv_write_answer)
    ImageView ivWriteAnswer;
    @BindView(R.id.tv_write_time)
    TextView tvWriteTime;
    @BindView(R.id.ry_write)
    RelativeLayout ryWrite;
    @BindView(R.id.ly_answer_finish)
    LinearLayout lyAnswerFinish;
    @BindView(R.id.ly_answer_all)
    LinearLayout lyAnswerAll;
    @BindView(R.id.ly_write_right)
    LinearLayout lyWriteRight;
    @BindView(R.id.tv_answer_title)
    TextView tvAnswerTitle;
    @BindView(R.id.recycler_write_answer)
    RecyclerView recyclerWrite;
    @BindView(R.id.tv_write_submit)
    TextView tvWriteSubmit;
    @BindView(R.id.iv_write_select)
    ImageView ivWriteSelect;

    /**
     * Mode read once from the intent extras; every mode branch compares it with StaticClass codes.
     */
    int type;
    MainPagerAdapter mainPagerAdapter;
    List<Fragment> fragments;
    /**
     * Countdown created only when the "time" extra is above zero, and started on the first list
     * load.
     */
    WriteTime writeTime;
    DrawBoard draw;
    /**
     * Scratch-pad dialog, built on the first draft click and kept for later clicks.
     */
    AlertDialog drawDig;
    TextView tvAnswer;
    /**
     * Number of the answer-sheet cell last bound in bind(), one more than its position.
     */
    int numIndex = 0;
    /**
     * Whether the question on screen is collected; it picks the collect or cancel request and is
     * flipped only after that request succeeds.
     */
    boolean collect = true;
    /**
     * selectIndex is the page the pager opens on; selectPo stays -1 until the first unanswered
     * practice question is found, so only that first one is kept.
     */
    int selectIndex = 0, selectPo = -1;
    /**
     * Elapsed minutes as text, updated by onTimeIng; it stays null when no countdown runs and is
     * passed to the result screen as it is.
     */
    String spendTime;
    int selectLast;

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy; onMoonEvent receives page events on the
        // main thread.
        EventBus.getDefault().register(this);
        type = getIntent().getExtras().getInt("type");
        arrayList = new ArrayList<>();
        draw = new DrawBoard();
        ryItem = new RyItem<>();
        fragments = new ArrayList<>();
        ryItem.setBinding(this);
        // The answer-sheet grid shares arrayList and calls back into this activity's bind and
        // onBindItemClick.
        commonAdapter = ryItem.boundControl(null, commonAdapter, 0, arrayList, recyclerWrite, this, true, R.layout.ry_write_answer, 5, RecyclerView.VERTICAL);
        loadShow(getString(R.string.load_all_app));

        // Practice and wrong-question modes show the collect button but neither the timer nor
        // submit; their URL and filters come from practiceQuery.
        if (type == StaticClass.EVENT_BUS_GET_WRITE_PRACTICE || type == StaticClass.EVENT_BUS_GET_WRITE_ERROR) {
            lyWriteRight.setVisibility(View.VISIBLE);
            tvWriteTime.setVisibility(View.GONE);
            tvWriteSubmit.setVisibility(View.GONE);
            diffe = 0;
            practiceQuery();
        } else if (type == StaticClass.EVENT_BUS_GET_WRITE_YEAR) {
            lyWriteRight.setVisibility(View.GONE);
            tvWriteSubmit.setVisibility(View.VISIBLE);
            Url = "https://api.quizapp.example/api/user/past_test_paper/" + getIntent().getExtras().getString("id");
            diffe = StaticClass.EVENT_BUS_GET_WRITE_YEAR;
        } else {
            lyWriteRight.setVisibility(View.GONE);
            // The limit is in milliseconds, as onTimeIng reads it; the countdown starts on the
            // first list reply, not here.
            if (getIntent().getExtras().getLong("time") > 0) {
                tvWriteTime.setVisibility(View.VISIBLE);
                writeTime = new WriteTime(getIntent().getExtras().getLong("time"), 1000, tvWriteTime, this, this);
            }
            tvWriteSubmit.setVisibility(View.VISIBLE);
            // Formal exams load their questions with diffe 0; any other type here creates a new
            // simulated exam.
            if (type == StaticClass.EVENT_BUS_GET_WRITE_TEST_RIGHT) {
                diffe = 0;
                Url = "https://api.quizapp.example/api/user/exam/exam_question/" + getIntent().getExtras().getString("id");
            } else {
                diffe = StaticClass.EVENT_BUS_GET_WRITE_TEST;
                Url = "https://api.quizapp.example/api/user/simulate_exam/create/" + getIntent().getExtras().getString("id");
            }
        }
        // Every mode ends with one list request, handled by onWriteListSuccess.
        mainPresenter.writeRequestList(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_write;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        selectLast = pagerWrite.getCurrentItem() + 1;
        // Only practice modes track collection; the icon and collect flag follow the newly shown
        // question.
        if (type == StaticClass.EVENT_BUS_GET_WRITE_PRACTICE || type == StaticClass.EVENT_BUS_GET_WRITE_ERROR) {
            if (arrayList.get(position).getCollection() == null) {
                collect = false;
                ivWriteSelect.setImageResource(R.drawable.ic_shop_collect);
            } else {
                ivWriteSelect.setImageResource(R.drawable.ic_type_not_collect_up);
                collect = true;
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void bind(WriteBean writeBean, ViewHolder holder, int position, int viewType) {
        // The cell number follows the position, so rebinding a cell, for example after scrolling,
        // keeps its number.
        numIndex = position + 1;
        tvAnswer = holder.getView(R.id.tv_answer);
        tvAnswer.setText(String.valueOf(numIndex));
        // Practice cells are grey when the question has no user_exercises record, red when its
        // status is 1, and blue otherwise.
        if (type == StaticClass.EVENT_BUS_GET_WRITE_PRACTICE || type == StaticClass.EVENT_BUS_GET_WRITE_ERROR) {
            if (writeBean.getUser_exercises() == null) {
                tvAnswer.setBackgroundResource(R.drawable.study_sheet_grey);
                tvAnswer.setTextColor(ContextCompat.getColor(this, R.color.fontGrey));
            } else if (writeBean.getUser_exercises().getStatus() == 1) {
                tvAnswer.setBackgroundResource(R.drawable.study_sheet_red);
                tvAnswer.setTextColor(ContextCompat.getColor(this, R.color.fontRedLit));
            } else {
                tvAnswer.setBackgroundResource(R.drawable.study_sheet_blue);
                tvAnswer.setTextColor(ContextCompat.getColor(this, R.color.fontBlueLit));
            }
        } else {
            // Other modes only know whether an answer was given: grey for a blank my_answer, blue
            // otherwise.
            if (StringUtils.isSpace(writeBean.getMy_answer())) {
                tvAnswer.setBackgroundResource(R.drawable.study_sheet_grey);
                tvAnswer.setTextColor(ContextCompat.getColor(this, R.color.fontGrey));
            } else {
                tvAnswer.setBackgroundResource(R.drawable.study_sheet_blue);
                tvAnswer.setTextColor(ContextCompat.getColor(this, R.color.fontBlueLit));
            }
        }
    }

    @Override
    public void onBindItemClick(View view, ViewHolder holder, int position, int viewType) {
        // Opens the question at the tapped cell's position and hides the sheet.
        pagerWrite.setCurrentItem(position);
        lyAnswerAll.setVisibility(View.GONE);
    }

    @Override
    public String type() {
        // Gives the verb string for the inherited request: codes 0, 1, 2 and 5 (question loads,
        // answer sheets, reload after collecting) use typeGet, while any other code, such as 3 for
        // submit or 4 for collection, uses typePost.
        if (diffe == 0 || diffe == 1 || diffe == 5 || diffe == 2) {
            return getString(R.string.typeGet);
        } else {
            return getString(R.string.typePost);
        }
    }

    @OnClick({R.id.iv_write_draft, R.id.iv_write_answer, R.id.ly_answer_finish, R.id.ly_write_right, R.id.tv_write_submit, R.id.ly_write_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_write_draft:
                // The first click builds the dialog through DrawBoard.board and keeps it; later
                // clicks show that same instance again.
                if (drawDig == null) {
                    drawDig = draw.board(this);
                } else {
                    drawDig.show();
                }
                break;
            case R.id.iv_write_answer:
                // The sheet request needs ids from the loaded questions, so an empty list only
                // shows a toast.
                if (arrayList.size() == 0) {
                    ToastUtils.showShort("暂无试题");
                    break;
                }
                getTestSum();
                break;
            case R.id.ly_answer_finish:
                lyAnswerAll.setVisibility(View.GONE);
                break;
            case R.id.ly_write_right:
                if (arrayList.size() == 0) {
                    ToastUtils.showShort("暂无试题");
                } else {
                    // collect picks the endpoint, so a collected question gets uncollected and the
                    // other way round, using the id of the question on screen.
                    if (collect) {
                        Url = "https://api.quizapp.example/api/user/question_bank/cancel_collection/" + arrayList.get(pagerWrite.getCurrentItem()).getId();
                    } else {
                        Url = "https://api.quizapp.example/api/user/question_bank/collection/" + arrayList.get(pagerWrite.getCurrentItem()).getId();
                    }
                    // hashMap is cleared so no practice filters go with this request;
                    // onWriteSuccess handles code 4.
                    diffe = 4;
                    hashMap.clear();
                    mainPresenter.writeRequest(this);
                }
                break;
            case R.id.tv_write_submit:
                if (arrayList.size() == 0) {
                    ToastUtils.showShort("暂无试题");
                    break;
                }
                loadShow("提交中...");
                // Code 3 makes onWriteSuccess open the result screen; the submit id is read from
                // the first question's exam or paper id field.
                diffe = 3;
                if (type == StaticClass.EVENT_BUS_GET_WRITE_TEST) {
                    Url = "https://api.quizapp.example/api/user/simulate_exam/submit/" + arrayList.get(0).getSimulate_exam_id();
                } else if (type == StaticClass.EVENT_BUS_GET_WRITE_YEAR) {
                    Url = "https://api.quizapp.example/api/user/past_test_paper/submit/" + arrayList.get(0).getPast_test_paper_user_id();
                } else {
                    Url = "https://api.quizapp.example/api/user/exam/submit/" + arrayList.get(0).getUser_exam_id();
                }
                mainPresenter.writeRequest(this);
                break;
            case R.id.ly_write_finish:
                finish();
                break;
        }
    }

    @Override
    public void onWriteSuccess(DataSource<WriteBean> data) {
        // Submit (3) and collection (4) replies share this callback and are told apart by diffe.
        loaDismiss();
        // The bundle holds the elapsed minutes, the "titleBig" extra and the reply data as JSON;
        // simulated exams and past papers go to ReportActivity, other types to ExamActivity, and
        // this screen then closes.
        if (diffe == 3) {
            ToastUtils.showShort("提交成功");
            Gson gson = new Gson();
            Bundle bundle = new Bundle();
            bundle.putString("spendTime", spendTime);
            bundle.putString("titleBig", getIntent().getExtras().getString("titleBig"));
            bundle.putString("content", gson.toJson(data.getData()));
            // Only past papers put a type into the bundle.
            if (type == StaticClass.EVENT_BUS_GET_WRITE_YEAR) {
                bundle.putInt("type", StaticClass.EVENT_BUS_GET_WRITE_YEAR);
            }
            if (type == StaticClass.EVENT_BUS_GET_WRITE_TEST || type == StaticClass.EVENT_BUS_GET_WRITE_YEAR) {
                Helper.getHelp().Jump(this, ReportActivity.class, bundle);
            } else {
                Helper.getHelp().Jump(this, ExamActivity.class, bundle);
            }
            finish();
        } else if (diffe == 4) {
            // collect still holds the state from before the request, so true means the question
            // was just uncollected.
            if (collect) {
                ivWriteSelect.setImageResource(R.drawable.ic_shop_collect);
                ToastUtils.showShort("取消收藏成功");
            } else {
                ivWriteSelect.setImageResource(R.drawable.ic_type_not_collect_up);
                ToastUtils.showShort("收藏成功");
            }
            // Code 5 reloads the practice list so sheet colours and collection fields refresh;
            // onWriteListSuccess handles 5 without rebuilding pages or opening the sheet.
            collect = !collect;
            diffe = 5;
            practiceQuery();
            mainPresenter.writeRequestList(this);
        }
    }

    @Override
    public void onWriteListSuccess(DataSource<List<WriteBean>> data) {
        loaDismiss();
        // A null or empty list keeps the old arrayList and pages and only shows a toast.
        if (data.getData() == null || data.getData().size() == 0) {
            ToastUtils.showShort("暂无试题");
        } else {
            numIndex = 0;
            // The reply replaces arrayList, so later reads such as the collection state use the
            // newest list.
            arrayList = (ArrayList<WriteBean>) data.getData();
            commonAdapter.setData(arrayList);
            commonAdapter.notifyDataSetChanged();

            // Codes 1 and 2 (answer sheets) open the sheet overlay, while 5 (reload after
            // collecting) refreshes the grid without opening it.
            if (diffe == 2 || diffe == 1 || diffe == 5 || diffe == 6) {
                if (diffe != 5) {
                    lyAnswerAll.setVisibility(View.VISIBLE);
                }
            } else {
                // Other codes, such as the 0 set by initView, mean a question load: start the
                // countdown and build one page per question.
                if (writeTime != null) {
                    writeTime.start();
                }
                // Example: if only question 0 has user_exercises, question 1 is the first without
                // it, so selectPo and selectIndex become 1 and question 2 is skipped; if every
                // question is answered, selectIndex keeps 0.
                if (type == StaticClass.EVENT_BUS_GET_WRITE_PRACTICE || type == StaticClass.EVENT_BUS_GET_WRITE_ERROR) {
                    WriteFragment writeFragment;
                    for (int i = 0; i < data.getData().size(); i++) {
                        writeFragment = new WriteFragment();
                        writeFragment.setNum(i + 1, data.getData().size(), data.getData());
                        // start at the first question not yet answered
                        if (data.getData().get(i).getUser_exercises() == null && selectPo == -1) {
                            selectPo = selectIndex = i;
                        }
                        fragments.add(writeFragment);
                    }
                } else {
                    // Exam modes always open on the first question.
                    selectIndex = 0;
                    ImitateFragment imitateFragment;
                    for (int i = 0; i < data.getData().size(); i++) {
                        imitateFragment = new ImitateFragment();
                        imitateFragment.setNum(i + 1, data.getData().size(), data.getData());
                        fragments.add(imitateFragment);
                    }
                }

                // The listener is added only after setCurrentItem, so onPageSelected does not run
                // for the opening page and its collection state is set here instead.
                if (arrayList.get(selectIndex).getCollection() == null) {
                    collect = false;
                    ivWriteSelect.setImageResource(R.drawable.ic_shop_collect);
                } else {
                    ivWriteSelect.setImageResource(R.drawable.ic_type_not_collect_up);
                    collect = true;
                }
                // Pages keep the list from this first load; later list replies only refill the
                // grid.
                mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), pagerWrite, fragments);
                mainPagerAdapter.notifyDataSetChanged();
                pagerWrite.setCurrentItem(selectIndex);
                pagerWrite.addOnPageChangeListener(this);

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EventData data) {
        // A page sends the question number it finished: the pager moves on one page, and when that
        // number equals the question count the sheet is requested, so with 10 questions a message
        // of 10 opens it. A message that is not a number makes parseInt throw.
        if (data.getEventCode() == StaticClass.EVENT_BUS_GET_WRITE_LAST) {
            pagerWrite.setCurrentItem(pagerWrite.getCurrentItem() + 1);
            if (Integer.parseInt(data.getMessage().toString()) == arrayList.size()) {
                getTestSum();
            }
        }
        if (data.getEventCode() == StaticClass.EVENT_BUS_GET_WRITE_MOVE_LAST) {
            // The message is used directly as the pager index.
            pagerWrite.setCurrentItem(Integer.parseInt(data.getMessage().toString()));
        }
    }

    /**
     * Requests the answer sheet: practice modes resend their list query with code 2, while other
     * modes ask for the sheet of the exam or paper whose id the first question holds, with code 1;
     * the reply opens the sheet overlay.
     */
    public void getTestSum() {
        if (type == StaticClass.EVENT_BUS_GET_WRITE_PRACTICE || type == StaticClass.EVENT_BUS_GET_WRITE_ERROR) {
            diffe = 2;
            practiceQuery();
        } else {
            if (type == StaticClass.EVENT_BUS_GET_WRITE_TEST) {
                diffe = 1;
                Url = "https://api.quizapp.example/api/user/simulate_exam/answer_sheet/" + arrayList.get(0).getSimulate_exam_id();
            } else if (type == StaticClass.EVENT_BUS_GET_WRITE_YEAR) {
                diffe = 1;
                Url = "https://api.quizapp.example/api/user/past_test_paper/answer_sheet/" + arrayList.get(0).getPast_test_paper_user_id();
            } else {
                diffe = 1;
                Url = "https://api.quizapp.example/api/user/exam/answer_sheet/" + arrayList.get(0).getUser_exam_id();
            }
        }
        mainPresenter.writeRequestList(this);
    }

    /**
     * The practice modes' list query (wrong-question book, or question bank filtered by type,
     * status and knowledge point), sent alike by the first load, the answer sheet and the reload
     * after collecting.
     */
    private void practiceQuery() {
        // The wrong-question book is addressed by the "id" extra alone; the bank query sends
        // subject, question type, status and knowledge point as parameters, with the two int
        // extras turned into strings.
        if (type == StaticClass.EVENT_BUS_GET_WRITE_ERROR) {
            Url = "https://api.quizapp.example/api/user/question_bank/wrong/" + getIntent().getExtras().getString("id");
        } else {
            Url = "https://api.quizapp.example/api/user/question_bank/index";
            hashMap.put("subject_id", getIntent().getExtras().getString("id"));
            hashMap.put("type", getIntent().getExtras().getInt("questionCode") + "");
            hashMap.put("status", getIntent().getExtras().getString("state"));
            hashMap.put("knowledge", getIntent().getExtras().getInt("studyCode") + "");
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the countdown stops onTimeIng calls once the screen is gone, and
        // unregistering ends EventBus delivery to it.
        super.onDestroy();
        if (writeTime != null) {
            writeTime.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Example: a 1,800,000 ms limit with 1,020,000 ms left gives 780,000 ms, then 780 s, and
     * integer division yields "13"; part minutes are dropped.
     */
    @Override
    public void onTimeIng(long millisUntilFinished) {
        // elapsed time in minutes
        spendTime = (getIntent().getExtras().getLong("time") - millisUntilFinished) / 1000 / 60 + "";
    }

    @Override
    public void onTimeFinish() {

    }
}
