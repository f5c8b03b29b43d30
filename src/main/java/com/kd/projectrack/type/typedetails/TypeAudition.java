/*
 * Builds two dialogs for the specialty detail screen: a list of subjects that offer an audition,
 * and a choice between student and non-student. board fills the caller's adapter with only the
 * audition-capable subjects and, when one is tapped, opens the listen-details screen with the ids
 * and URLs it was given. identity reports the user's choice through the identityClick callback.
 * Each method stores its dialog and views in fields, so the listeners always act on the dialog
 * from the latest call.
 */
package com.kd.projectrack.type.typedetails;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kd.current.bean.SpecialtyDetailBean;
import com.kd.current.dapter.CustomLinearLayoutManager;
import com.kd.current.util.Helper;
import com.kd.projectrack.R;
import com.kd.projectrack.type.listendetails.ListenDetailsAvtivity;
import com.kd.projectrack.util.Help;

import java.util.ArrayList;
import java.util.List;

public class TypeAudition {
    Bundle bundle;


    TextView tv_student;
    TextView tv_no_student;
    AlertDialog alertDialog;
    AlertDialog identityalertDialog;
    RelativeLayout rl_top;
    RecyclerView recyclerView;

    public AlertDialog board(final Context context, TypeDetalisAdapter typeDetalisAdapter, final List<SpecialtyDetailBean.SubjectsBean> auditionList, final String specialty_id, final String corpsSystemId, final String mDescribeUrl, final String mStudyProcessUrl) {
        alertDialog = Help.getHelp().showDialog(R.layout.dialog_typedetails, context, R.style.DialogStyle);
        recyclerView = alertDialog.findViewById(R.id.rv_dialog);
        rl_top = alertDialog.findViewById(R.id.rl_top);
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(context, LinearLayoutManager.VERTICAL));
        // The listener is set on the caller's adapter, so it stays attached after the dialog
        // closes and is replaced by the next board call.
        typeDetalisAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                bundle = new Bundle();
                // position indexes the adapter's current data, which after replaceData below is
                // the filtered audition list, not the full auditionList.
                bundle.putString("subject_id", typeDetalisAdapter.getData().get(position).getId() + "");
                bundle.putString("specialty_id", specialty_id);
                bundle.putString("corpsSystemId", corpsSystemId);
                bundle.putString("mDescribeUrl", mDescribeUrl);
                bundle.putString("mStudyProcessUrl", mStudyProcessUrl);
                Helper.getHelp().Jump(context, ListenDetailsAvtivity.class, bundle);
                alertDialog.dismiss();
            }
        });
        // Tapping the top area closes the dialog without opening anything.
        rl_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
            }
        });
        recyclerView.setAdapter(typeDetalisAdapter);
        // Keeps only subjects whose isExist_audition is true, in their original order. For
        // subjects [a, b, c] where only b has an audition, the dialog shows just b, and if none
        // qualify the list is empty.
        List<SpecialtyDetailBean.SubjectsBean> mAuditionList = new ArrayList<>();
        for (int i = 0; i < auditionList.size(); i++) {
            if (auditionList.get(i).isExist_audition()) {
                mAuditionList.add(auditionList.get(i));
            }
        }
        typeDetalisAdapter.replaceData(mAuditionList);

        return alertDialog;
    }

    public AlertDialog identity(final Context context, final identityClick click) {
        identityalertDialog = Help.getHelp().showDialog(R.layout.dialog_identity, context, R.style.DialogStyle);
        tv_no_student = identityalertDialog.findViewById(R.id.tv_no_student);
        tv_student = identityalertDialog.findViewById(R.id.tv_student);
        rl_top = identityalertDialog.findViewById(R.id.rl_top);
        // Closing through the top area calls neither callback method, so the caller receives no
        // choice.
        rl_top.setOnClickListener(new View.OnClickListener() {
                        @Override
            public void onClick(View view) {
                if (identityalertDialog != null) {
                    identityalertDialog.dismiss();
                }
            }
        });
        tv_no_student.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (identityalertDialog != null) {
                    // The callback runs before dismiss, so it sees the dialog still open.
                    click.no_student();
                    identityalertDialog.dismiss();
                }
            }
        });
        tv_student.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (identityalertDialog != null) {
                    click.student();
                    identityalertDialog.dismiss();
                }
            }
        });
        return identityalertDialog;
    }

    public interface identityClick {
        void no_student();

        void student();
    }

}
