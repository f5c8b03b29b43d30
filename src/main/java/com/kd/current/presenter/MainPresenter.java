/*
 * Bridges screens and the HTTP layer. Each method reads its request from the view it is given (the
 * URL, parameter map and request type, or else a JSON string, or an image key and file) and hands
 * them to the shared OkGoManager with an anonymous JsonCallback typed to that endpoint's payload.
 * On a parsed reply the callback first asks the view whether it has finished. It then uses
 * codeType to route the body either to an endpoint-specific success method or to onFail. Transport
 * failures go to the view's onError, and since every method returns void, results reach the view
 * only through these callbacks.
 */
package com.kd.current.presenter;

import android.content.Context;
import android.util.Log;

import com.kd.current.bean.AboutUsBean;
import com.kd.current.bean.ApplyCreateOrderBean;
import com.kd.current.bean.AuthenticationBean;
import com.kd.current.bean.DataSource;
import com.kd.current.bean.HomeBean;
import com.kd.current.bean.ImgBean;
import com.kd.current.bean.LandBean;
import com.kd.current.bean.ListenDetailsBean;
import com.kd.current.bean.MineBean;
import com.kd.current.bean.MyAddressBean;
import com.kd.current.bean.MyExamBean;
import com.kd.current.bean.PersonalInformationBean;
import com.kd.current.bean.PersonalInformationTypeBean;
import com.kd.current.bean.RegionChildrenBean;
import com.kd.current.bean.RegistrationAgreementEntity;
import com.kd.current.bean.ShopBean;
import com.kd.current.bean.SignAddressBean;
import com.kd.current.bean.SpecialtyDetailBean;
import com.kd.current.bean.TypeBean;
import com.kd.current.bean.UserBean;
import com.kd.current.bean.WriteBean;
import com.kd.current.net.JsonCallback;
import com.kd.current.net.OkGoManager;
import com.kd.current.view.AboutUsView;
import com.kd.current.view.AddressView;
import com.kd.current.view.ApplyView;
import com.kd.current.view.AuthenticationView;
import com.kd.current.view.BaseView;
import com.kd.current.view.HomeView;
import com.kd.current.view.JsonView;
import com.kd.current.view.ListenDetailsVIew;
import com.kd.current.view.LoginView;
import com.kd.current.view.MineView;
import com.kd.current.view.MyExamView;
import com.kd.current.view.NewsMoreView;
import com.kd.current.view.PersonalInformationView;
import com.kd.current.view.ShopView;
import com.kd.current.view.SignAddressView;
import com.kd.current.view.SpecialtyDetailView;
import com.kd.current.view.TypeVIew;
import com.kd.current.view.UserUpdateView;
import com.kd.current.view.UserView;
import com.kd.current.view.WriteView;
import com.lzy.okgo.model.Response;

import java.util.List;

public class MainPresenter implements MainModel {
    /**
     * Context handed in at construction; it has no access modifier, so classes in the same package
     * can read it directly.
     */
    Context context;

    /**
     * No view is bound here; each request method takes its view as an argument, so one presenter
     * instance can serve several screens.
     */
    public MainPresenter(Context context) {
        this.context = context;
    }

    /**
     * Requests a verification code; the body is parsed as a DataSource of LandBean, the same type
     * login uses, and success is reported through onLoginSuccess as well.
     */
    @Override
    public void getVerifyCode(final LoginView loginView) {
        // The view supplies URL, parameters and request type at call time and the presenter stores
        // none of them, so the view must have them set before this method runs.
        OkGoManager.getOkManager().requestType(loginView.getUrl(), loginView.getHashMap(), loginView.type(),
                new JsonCallback<DataSource<LandBean>>() {
                    @Override
                    public void onSuccess(Response<DataSource<LandBean>> response) {
                        // When finishActivity() returns true the callback stops here, so neither
                        // the success method nor onFail runs for a screen that reports it is
                        // finished.
                        if (loginView.finishActivity()) return;
                        // codeType judges the business code inside the parsed body, not the HTTP
                        // status: a reply that arrives fine over HTTP but whose body carries 402
                        // still goes to onFail with the body's code and message.
                        if (codeType(response.body().getCode()))
                            loginView.onLoginSuccess(response.body());
                        else
                            loginView.onFail(response.body().getCode(), response.body().getMsg());
                    }

                    @Override
                    public void onError(Response<DataSource<LandBean>> response) {
                        // The inherited JsonCallback error handling runs before the view is told.
                        super.onError(response);
                        // Passes the transport response's code and message. Unlike onSuccess, this
                        // path has no finishActivity check, so the view hears of errors even after
                        // it reports it has finished.
                        loginView.onError(response.code(), response.message());
                    }
                });
    }

    /**
     * Fetches the registration agreement with the same request flow as the login calls, but the
     * body is parsed into RegistrationAgreementEntity and delivered through
     * onAgreementDataSuccess.
     */
    @Override
    public void getRegistrationAgreement(final LoginView loginView) {
        OkGoManager.getOkManager().requestType(loginView.getUrl(), loginView.getHashMap(), loginView.type(),
                new JsonCallback<DataSource<RegistrationAgreementEntity>>() {
                    @Override
                    public void onSuccess(Response<DataSource<RegistrationAgreementEntity>> response) {
                        if (loginView.finishActivity()) return;
                        if (codeType(response.body().getCode()))
                            loginView.onAgreementDataSuccess(response.body());
                        else
                            loginView.onFail(response.body().getCode(), response.body().getMsg());
                    }

                    @Override
                    public void onError(Response<DataSource<RegistrationAgreementEntity>> response) {
                        super.onError(response);
                        loginView.onError(response.code(), response.message());
                    }
                });
    }

    /**
     * Same request and routing as getVerifyCode: both parse LandBean and both end in
     * onLoginSuccess, so a view that issues both must keep track of which reply it is waiting for,
     * since the callback carries nothing that tells them apart.
     */
    @Override
    public void login(final LoginView loginView) {
        OkGoManager.getOkManager().requestType(loginView.getUrl(), loginView.getHashMap(), loginView.type(),
                new JsonCallback<DataSource<LandBean>>() {
                    @Override
                    public void onSuccess(Response<DataSource<LandBean>> response) {
                        if (loginView.finishActivity()) return;
                        if (codeType(response.body().getCode()))
                            loginView.onLoginSuccess(response.body());
                        else
                            loginView.onFail(response.body().getCode(), response.body().getMsg());
                    }

                    @Override
                    public void onError(Response<DataSource<LandBean>> response) {
                        super.onError(response);
                        loginView.onError(response.code(), response.message());
                    }
                });
    }
    /**
     * Expects a list under DataSource; the list arrives whole in onExamListSuccess even when the
     * server sends it empty, since only the body code is checked.
     */
    @Override
    public void myexam(final MyExamView examView) {
        OkGoManager.getOkManager().requestType(examView.getUrl(), examView.getHashMap(), examView.type(),
                new JsonCallback<DataSource<List<MyExamBean>>>() {
                    @Override
                    public void onSuccess(Response<DataSource<List<MyExamBean>>> response) {
                        if (examView.finishActivity()) return;
                        if (codeType(response.body().getCode()))
                            examView.onExamListSuccess(response.body());
                        else
                            examView.onFail(response.body().getCode(), response.body().getMsg());
                    }

                    @Override
                    public void onError(Response<DataSource<List<MyExamBean>>> response) {
                        super.onError(response);
                        examView.onError(response.code(), response.message());
                    }
                });
    }

    /**
     * Fetches a single TypeBean for a TypeVIew and delivers the whole DataSource via
     * onTypeSuccess.
     */
    @Override
    public void type(final TypeVIew view) {
        OkGoManager.getOkManager().requestType(view.getUrl(), view.getHashMap(), view.type(),
                new JsonCallback<DataSource<TypeBean>>() {
                    @Override
                    public void onSuccess(Response<DataSource<TypeBean>> response) {
                        if (view.finishActivity()) return;
                        if (codeType(response.body().getCode()))
                            view.onTypeSuccess(response.body());
                        else
                            view.onFail(response.body().getCode(), response.body().getMsg());
                    }

                    @Override
                    public void onError(Response<DataSource<TypeBean>> response) {
                        super.onError(response);
                        view.onError(response.code(), response.message());
                    }
                });
    }

    /**
     * homeRequest and homeRequestList share one HomeView interface and its view-supplied URL; they
     * differ only in whether the body is parsed as one HomeBean or a list, and in which success
     * method receives it.
     */
    @Override
    public void homeRequest(final HomeView homeView) {
        OkGoManager.getOkManager().requestType(homeView.getUrl(), homeView.getHashMap(), homeView.type(),
                new JsonCallback<DataSource<HomeBean>>() {
                    @Override
                    public void onSuccess(Response<DataSource<HomeBean>> response) {
                        if (homeView.finishActivity()) return;
                        if (codeType(response.body().getCode()))
                            homeView.onHomeSuccess(response.body());
                        else
                            homeView.onFail(response.body().getCode(), response.body().getMsg());
                    }

                    @Override
                    public void onError(Response<DataSource<HomeBean>> response) {
                        super.onError(response);
                        homeView.onError(response.code(), response.message());
                    }
                });
    }

    @Override
    public void homeRequestList(final HomeView homeView) {
        OkGoManager.getOkManager().requestType(homeView.getUrl(), homeView.getHashMap(), homeView.type(),
                new JsonCallback<DataSource<List<HomeBean>>>() {
                    @Override
                    public void onSuccess(Response<DataSource<List<HomeBean>>> response) {
                        // For a NewsMoreView, onAdError is called even when the screen has
                        // finished, so that subtype gets a signal on every path that does not end
                        // in onHomeListSuccess.
                        if (homeView.finishActivity()) {
                            if (homeView instanceof NewsMoreView)
                                ((NewsMoreView) homeView).onAdError();
                            return;
                        }
                        if (codeType(response.body().getCode()))
                            homeView.onHomeListSuccess(response.body());
                        else {
                            // onFail runs before onAdError, so a NewsMoreView sees the server
                            // message first and then the ad-specific failure.
                            homeView.onFail(response.body().getCode(), response.body().getMsg());
                            if (homeView instanceof NewsMoreView)
                                ((NewsMoreView) homeView).onAdError();
                        }

                    }

                    @Override
                    public void onError(Response<DataSource<List<HomeBean>>> response) {
                        super.onError(response);
                        // Same order on transport errors: the generic onError first, then
                        // onAdError for a NewsMoreView. Any other HomeView gets only the generic
                        // calls.
                        homeView.onError(response.code(), response.message());
                        if (homeView instanceof NewsMoreView)
                            ((NewsMoreView) homeView).onAdError();
                    }
                });
    }


    /**
     * Single MineBean variant, routed to onMineSuccess.
     */
    @Override
    public void mineRequest(final MineView mineView) {
        OkGoManager.getOkManager().requestType(mineView.getUrl(), mineView.getHashMap(), mineView.type(),
                new JsonCallback<DataSource<MineBean>>() {
                    @Override
                    public void onSuccess(Response<DataSource<MineBean>> response) {
                        if (mineView.finishActivity()) return;
                        if (codeType(response.body().getCode()))
                            mineView.onMineSuccess(response.body());
                        else
                            mineView.onFail(response.body().getCode(), response.body().getMsg());
                    }

                    @Override
                    public void onError(Response<DataSource<MineBean>> response) {
                        super.onError(response);
                        mineView.onError(response.code(), response.message());
                    }
                });
    }

    /**
     * List variant of mineRequest on the same MineView; only the parsed type and the success
     * method, onMineListSuccess, differ.
     */
    @Override
    public void mineRequestList(final MineView mineView) {
        OkGoManager.getOkManager().requestType(mineView.getUrl(), mineView.getHashMap(), mineView.type(),
                new JsonCallback<DataSource<List<MineBean>>>() {
                    @Override
                    public void onSuccess(Response<DataSource<List<MineBean>>> response) {
                        if (mineView.finishActivity()) return;
                        if (codeType(response.body().getCode()))
                            mineView.onMineListSuccess(response.body());
                        else
                            mineView.onFail(response.body().getCode(), response.body().getMsg());
                    }

                    @Override
                    public void onError(Response<DataSource<List<MineBean>>> response) {
                        super.onError(response);
                        mineView.onError(response.code(), response.message());
                    }
                });
    }

    /**
     * Parses the reply straight into MyAddressBean rather than a DataSource wrapper, so codeType
     * reads getCode from MyAddressBean itself and the whole bean goes to onAddressListSuccess.
     */
    @Override
    public void addressRequestList(final AddressView addressView) {
        OkGoManager.getOkManager().requestType(addressView.getUrl(), addressView.getHashMap(), addressView.type(),
                new JsonCallback<MyAddressBean>() {
                    @Override
                    public void onSuccess(Response<MyAddressBean> response) {
                        if (addressView.finishActivity()) return;
                        if (codeType(response.body().getCode()))
                            addressView.onAddressListSuccess(response.body());
                        else
                            addressView.onFail(response.body().getCode(), response.body().getMsg());
                    }

                    @Override
                    public void onError(Response<MyAddressBean> response) {
                        super.onError(response);
                        addressView.onError(response.code(), response.message());
                    }
                });
    }

    /**
     * Loads a SpecialtyDetailBean and hands the full DataSource to onaSpecialtyDetailSuccess;
     * oncollect and onstudentcheck reuse the same view and bean type with other success methods.
     */
    @Override
    public void specialtydetail(final SpecialtyDetailView detailView) {
        OkGoManager.getOkManager().requestType(detailView.getUrl(), detailView.getHashMap(), detailView.type(),
                new JsonCallback<DataSource<SpecialtyDetailBean>>() {
                    @Override
                    public void onSuccess(Response<DataSource<SpecialtyDetailBean>> response) {
                        if (detailView.finishActivity()) return;
                        if (codeType(response.body().getCode()))
                            detailView.onaSpecialtyDetailSuccess(response.body());
                        else
                            detailView.onFail(response.body().getCode(), response.body().getMsg());
                    }

                    @Override
                    public void onError(Response<DataSource<SpecialtyDetailBean>> response) {
                        super.onError(response);
                        detailView.onError(response.code(), response.message());
                    }
                });
    }

    /**
     * Single WriteBean request; writeRequestList below differs only in parsing a list and calling
     * onWriteListSuccess.
     */
    @Override
    public void writeRequest(final WriteView writeView) {
        OkGoManager.getOkManager().requestType(writeView.getUrl(), writeView.getHashMap(), writeView.type(),
                new JsonCallback<DataSource<WriteBean>>() {
                    @Override
                    public void onSuccess(Response<DataSource<WriteBean>> response) {
                        if (writeView.finishActivity()) return;
                        if (codeType(response.body().getCode()))
                            writeView.onWriteSuccess(response.body());
                        else
                            writeView.onFail(response.body().getCode(), response.body().getMsg());
                    }

                    @Override
                    public void onError(Response<DataSource<WriteBean>> response) {
                        super.onError(response);
                        writeView.onError(response.code(), response.message());
                    }
                });
    }

    /**
     * Both write methods use whatever URL the WriteView returns at call time, so the view decides
     * which endpoint each one hits.
     */
    @Override
    public void writeRequestList(final WriteView writeView) {
        OkGoManager.getOkManager().requestType(writeView.getUrl(), writeView.getHashMap(), writeView.type(),
                new JsonCallback<DataSource<List<WriteBean>>>() {
                    @Override
                    public void onSuccess(Response<DataSource<List<WriteBean>>> response) {
                        if (writeView.finishActivity()) return;
                        if (codeType(response.body().getCode()))
                            writeView.onWriteListSuccess(response.body());
                        else
                            writeView.onFail(response.body().getCode(), response.body().getMsg());
                    }

                    @Override
                    public void onError(Response<DataSource<List<WriteBean>>> response) {
                        super.onError(response);
                        writeView.onError(response.code(), response.message());
                    }
                });
    }

    /**
     * Parses ListenDetailsBean for a ListenDetailsVIew and reports through
     * onSpecialtyAuditionSuccess.
     */
    @Override
    public void specialtyaudition(final ListenDetailsVIew detailView) {
        OkGoManager.getOkManager().requestType(detailView.getUrl(), detailView.getHashMap(), detailView.type(),
                new JsonCallback<DataSource<ListenDetailsBean>>() {
                    @Override
                    public void onSuccess(Response<DataSource<ListenDetailsBean>> response) {
                        if (detailView.finishActivity()) return;
                        if (codeType(response.body().getCode()))
                            detailView.onSpecialtyAuditionSuccess(response.body());
                        else
                            detailView.onFail(response.body().getCode(), response.body().getMsg());
                    }

                    @Override
                    public void onError(Response<DataSource<ListenDetailsBean>> response) {
                        super.onError(response);
                        detailView.onError(response.code(), response.message());
                    }
                });
    }
    /**
     * Reads personal information. personalinformationcreate below parses the same
     * PersonalInformationBean but reports through onPersonalInformationCreateSuccess, which lets
     * one view tell a fetch from a create.
     */
    @Override
    public void personalinformation(final PersonalInformationView view) {
        OkGoManager.getOkManager().requestType(view.getUrl(), view.getHashMap(), view.type(),
                new JsonCallback<DataSource<PersonalInformationBean>>() {
                    @Override
                    public void onSuccess(Response<DataSource<PersonalInformationBean>> response) {
                        if (view.finishActivity()) return;
                        if (codeType(response.body().getCode()))
                            view.onPersonalInformationSuccess(response.body());
                        else
                            view.onFail(response.body().getCode(), response.body().getMsg());
                    }

                    @Override
                    public void onError(Response<DataSource<PersonalInformationBean>> response) {
                        super.onError(response);
                        view.onError(response.code(), response.message());
                    }
                });
    }

    /**
     * Only the success method differs from personalinformation; failures land in the same onFail
     * and onError, so those two callbacks cannot tell which of the two calls failed.
     */
    @Override
    public void personalinformationcreate(final PersonalInformationView view) {
        OkGoManager.getOkManager().requestType(view.getUrl(), view.getHashMap(), view.type(),
                new JsonCallback<DataSource<PersonalInformationBean>>() {
                    @Override
                    public void onSuccess(Response<DataSource<PersonalInformationBean>> response) {
                        if (view.finishActivity()) return;
                        if (codeType(response.body().getCode()))
                            view.onPersonalInformationCreateSuccess(response.body());
                        else
                            view.onFail(response.body().getCode(), response.body().getMsg());
                    }

                    @Override
                    public void onError(Response<DataSource<PersonalInformationBean>> response) {
                        super.onError(response);
                        view.onError(response.code(), response.message());
                    }
                });
    }

    /**
     * A successful collect reply calls onCollectSuccess with no arguments; the parsed
     * SpecialtyDetailBean is dropped, so any data the server returns here never reaches the view.
     */
    @Override
    public void oncollect(final SpecialtyDetailView view) {
        OkGoManager.getOkManager().requestType(view.getUrl(), view.getHashMap(), view.type(),
                new JsonCallback<DataSource<SpecialtyDetailBean>>() {
                    @Override
                    public void onSuccess(Response<DataSource<SpecialtyDetailBean>> response) {
                        if (view.finishActivity()) return;
                        if (codeType(response.body().getCode()))
                            view.onCollectSuccess();
                        else
                            view.onFail(response.body().getCode(), response.body().getMsg());
                    }

                    @Override
                    public void onError(Response<DataSource<SpecialtyDetailBean>> response) {
                        super.onError(response);
                        view.onError(response.code(), response.message());
                    }
                });
    }

    /**
     * Two overloads share this name, and Java picks one by the declared type of the argument at
     * the call site. This one takes a SpecialtyDetailView, whose reply is parsed as
     * SpecialtyDetailBean.
     */
    @Override
    public void onstudentcheck(final SpecialtyDetailView view) {
        OkGoManager.getOkManager().requestType(view.getUrl(), view.getHashMap(), view.type(),
                new JsonCallback<DataSource<SpecialtyDetailBean>>() {
                    @Override
                    public void onSuccess(Response<DataSource<SpecialtyDetailBean>> response) {
                        if (view.finishActivity()) return;
                        if (codeType(response.body().getCode()))
                            view.onStudentCheckSuccess(response.body());
                        else
                            view.onFail(response.body().getCode(), response.body().getMsg());
                    }

                    @Override
                    public void onError(Response<DataSource<SpecialtyDetailBean>> response) {
                        super.onError(response);
                        view.onError(response.code(), response.message());
                    }
                });
    }

    /**
     * Overload for ListenDetailsVIew; the reply is parsed as ListenDetailsBean and goes to that
     * interface's own onStudentCheckSuccess. A caller whose declared type implements both view
     * interfaces needs a cast to pick one overload.
     */
    @Override
    public void onstudentcheck(final ListenDetailsVIew view) {
        OkGoManager.getOkManager().requestType(view.getUrl(), view.getHashMap(), view.type(),
                new JsonCallback<DataSource<ListenDetailsBean>>() {
                    @Override
                    public void onSuccess(Response<DataSource<ListenDetailsBean>> response) {
                        if (view.finishActivity()) return;
                        if (codeType(response.body().getCode()))
                            view.onStudentCheckSuccess(response.body());
                        else
                            view.onFail(response.body().getCode(), response.body().getMsg());
                    }

                    @Override
                    public void onError(Response<DataSource<ListenDetailsBean>> response) {
                        super.onError(response);
                        view.onError(response.code(), response.message());
                    }
                });
    }

    /**
     * Fetches PersonalInformationTypeBean, a separate shape from PersonalInformationBean, and
     * delivers it via onPersonalInformationTypeSuccess.
     */
    @Override
    public void onpersonalinformation(final PersonalInformationView view) {
        OkGoManager.getOkManager().requestType(view.getUrl(), view.getHashMap(), view.type(),
                new JsonCallback<DataSource<PersonalInformationTypeBean>>() {
                    @Override
                    public void onSuccess(Response<DataSource<PersonalInformationTypeBean>> response) {
                        if (view.finishActivity()) return;
                        if (codeType(response.body().getCode()))
                            view.onPersonalInformationTypeSuccess(response.body());
                        else
                            view.onFail(response.body().getCode(), response.body().getMsg());
                    }

                    @Override
                    public void onError(Response<DataSource<PersonalInformationTypeBean>> response) {
                        super.onError(response);
                        view.onError(response.code(), response.message());
                    }
                });
    }

    /**
     * Parses a list of lists of RegionChildrenBean and passes the whole DataSource to
     * onRegionChildrenSuccess; a body of [[a, b], [c]], for example, arrives as two groups.
     */
    @Override
    public void onregionchildren(final PersonalInformationView view) {
        OkGoManager.getOkManager().requestType(view.getUrl(), view.getHashMap(), view.type(),
                new JsonCallback<DataSource<List<List<RegionChildrenBean>>>>() {
                    @Override
                    public void onSuccess(Response<DataSource<List<List<RegionChildrenBean>>>> response) {
                        if (view.finishActivity()) return;
                        if (codeType(response.body().getCode()))
                            view.onRegionChildrenSuccess(response.body());
                        else
                            view.onFail(response.body().getCode(), response.body().getMsg());
                    }

                    @Override
                    public void onError(Response<DataSource<List<List<RegionChildrenBean>>>> response) {
                        super.onError(response);
                        view.onError(response.code(), response.message());
                    }
                });
    }

    /**
     * Identical flow and callback to onregionchildren. Only the URL and parameters the view
     * supplies distinguish the two, and both replies arrive in onRegionChildrenSuccess.
     */
    @Override
    public void pluginsregion(final PersonalInformationView view) {
        OkGoManager.getOkManager().requestType(view.getUrl(), view.getHashMap(), view.type(),
                new JsonCallback<DataSource<List<List<RegionChildrenBean>>>>() {
                    @Override
                    public void onSuccess(Response<DataSource<List<List<RegionChildrenBean>>>> response) {
                        if (view.finishActivity()) return;
                        if (codeType(response.body().getCode()))
                            view.onRegionChildrenSuccess(response.body());
                        else
                            view.onFail(response.body().getCode(), response.body().getMsg());
                    }

                    @Override
                    public void onError(Response<DataSource<List<List<RegionChildrenBean>>>> response) {
                        super.onError(response);
                        view.onError(response.code(), response.message());
                    }
                });
    }
    /**
     * Creates an order from the ApplyView's parameters and reports through onCreateOrderSuccess;
     * check_code uses the same view and bean type.
     */
    @Override
    public void createorder(final ApplyView view) {
        OkGoManager.getOkManager().requestType(view.getUrl(), view.getHashMap(), view.type(),
                new JsonCallback<DataSource<ApplyCreateOrderBean>>() {
                    @Override
                    public void onSuccess(Response<DataSource<ApplyCreateOrderBean>> response) {
                        if (view.finishActivity()) return;
                        if (codeType(response.body().getCode()))
                            view.onCreateOrderSuccess(response.body());
                        else
                            view.onFail(response.body().getCode(), response.body().getMsg());
                    }

                    @Override
                    public void onError(Response<DataSource<ApplyCreateOrderBean>> response) {
                        super.onError(response);
                        view.onError(response.code(), response.message());
                    }
                });
    }

    /**
     * Uploads one file. Unlike every other method here, it uses neither the view's URL nor its
     * parameter map; BaseView supplies only the form key and the file.
     */
    @Override
    public void imagupload(final BaseView view) {
        // The endpoint is a fixed string, so changing the upload target means editing this line
        // rather than a view.
        OkGoManager.getOkManager().requestTypeImage("https://api.school.example/api/upload", view.getImageKey(), view.getFile(),
                new JsonCallback<DataSource<ImgBean>>() {
                    @Override
                    public void onSuccess(Response<DataSource<ImgBean>> response) {
                        if (view.finishActivity()) return;
                        // On success the view receives getData(), the unwrapped ImgBean, rather
                        // than the DataSource; the body code and message reach the view only
                        // through onFail.
                        if (codeType(response.body().getCode()))
                            view.onImgSuccess(response.body().getData());
                        else
                            view.onFail(response.body().getCode(), response.body().getMsg());
                    }

                    @Override
                    public void onError(Response<DataSource<ImgBean>> response) {
                        super.onError(response);
                        view.onError(response.code(), response.message());
                    }
                });
    }

    /**
     * Single ShopBean request through requestType; the list form follows shopJsonRequest.
     */
    @Override
    public void shopRequest(final ShopView shopView) {
        OkGoManager.getOkManager().requestType(shopView.getUrl(), shopView.getHashMap(), shopView.type(),
                new JsonCallback<DataSource<ShopBean>>() {
                    @Override
                    public void onSuccess(Response<DataSource<ShopBean>> response) {
                        if (shopView.finishActivity()) return;
                        if (codeType(response.body().getCode()))
                            shopView.onShopSuccess(response.body());
                        else
                            shopView.onFail(response.body().getCode(), response.body().getMsg());
                    }

                    @Override
                    public void onError(Response<DataSource<ShopBean>> response) {
                        super.onError(response);
                        shopView.onError(response.code(), response.message());
                    }
                });
    }
    /**
     * Sends the string from jsonView.jsonStr() through requestJson instead of a request type,
     * still with the view's URL and map. The reply is parsed as a ShopBean DataSource and
     * delivered to onJsonSuccess.
     */
    @Override
    public void shopJsonRequest(final JsonView jsonView) {
        OkGoManager.getOkManager().requestJson(jsonView.getUrl(), jsonView.getHashMap(), jsonView.jsonStr(),
                new JsonCallback<DataSource<ShopBean>>() {
                    @Override
                    public void onSuccess(Response<DataSource<ShopBean>> response) {
                        if (jsonView.finishActivity()) return;
                        if (codeType(response.body().getCode()))
                            jsonView.onJsonSuccess(response.body());
                        else
                            jsonView.onFail(response.body().getCode(), response.body().getMsg());
                    }

                    @Override
                    public void onError(Response<DataSource<ShopBean>> response) {
                        super.onError(response);
                        jsonView.onError(response.code(), response.message());
                    }
                });
    }

    /**
     * List form of shopRequest on the same ShopView; the view's URL decides which endpoint is hit.
     */
    @Override
    public void shopRequestList(final ShopView shopView) {
        OkGoManager.getOkManager().requestType(shopView.getUrl(), shopView.getHashMap(), shopView.type(),
                new JsonCallback<DataSource<List<ShopBean>>>() {
                    @Override
                    public void onSuccess(Response<DataSource<List<ShopBean>>> response) {
                        if (shopView.finishActivity()) return;
                        if (codeType(response.body().getCode()))
                            shopView.onShopListSuccess(response.body());
                        else
                            shopView.onFail(response.body().getCode(), response.body().getMsg());
                    }

                    @Override
                    public void onError(Response<DataSource<List<ShopBean>>> response) {
                        super.onError(response);
                        shopView.onError(response.code(), response.message());
                    }
                });
    }

    /**
     * Loads sign-up addresses as a list of SignAddressBean for onSignAddressViewSuccess.
     */
    @Override
    public void signaddress(final SignAddressView view) {
        OkGoManager.getOkManager().requestType(view.getUrl(), view.getHashMap(), view.type(),
                new JsonCallback<DataSource<List<SignAddressBean>>>() {
                    @Override
                    public void onSuccess(Response<DataSource<List<SignAddressBean>>> response) {
                        if (view.finishActivity()) return;
                        if (codeType(response.body().getCode()))
                            view.onSignAddressViewSuccess(response.body());
                        else
                            view.onFail(response.body().getCode(), response.body().getMsg());
                    }

                    @Override
                    public void onError(Response<DataSource<List<SignAddressBean>>> response) {
                        super.onError(response);
                        view.onError(response.code(), response.message());
                    }
                });
    }

    /**
     * A successful join calls onSquadJoinSuccess with no data, and the parsed SignAddressBean is
     * dropped.
     */
    @Override
    public void squadjoin(final SignAddressView view) {
        OkGoManager.getOkManager().requestType(view.getUrl(), view.getHashMap(), view.type(),
                new JsonCallback<DataSource<SignAddressBean>>() {
                    @Override
                    public void onSuccess(Response<DataSource<SignAddressBean>> response) {
                        if (view.finishActivity()) return;
                        if (codeType(response.body().getCode()))
                            view.onSquadJoinSuccess();
                        else
                            view.onFail(response.body().getCode(), response.body().getMsg());
                    }

                    @Override
                    public void onError(Response<DataSource<SignAddressBean>> response) {
                        super.onError(response);
                        view.onError(response.code(), response.message());
                    }
                });
    }

    /**
     * Submits real-name authentication data from the view's map; the AuthenticationBean reply goes
     * to AuthRealNameSuccess.
     */
    @Override
    public void AuthRealName(final AuthenticationView view) {
        OkGoManager.getOkManager().requestType(view.getUrl(), view.getHashMap(), view.type(),
                new JsonCallback<DataSource<AuthenticationBean>>() {
                    @Override
                    public void onSuccess(Response<DataSource<AuthenticationBean>> response) {
                        if (view.finishActivity()) return;
                        if (codeType(response.body().getCode()))
                            view.AuthRealNameSuccess(response.body());
                        else
                            view.onFail(response.body().getCode(), response.body().getMsg());
                    }

                    @Override
                    public void onError(Response<DataSource<AuthenticationBean>> response) {
                        super.onError(response);
                        view.onError(response.code(), response.message());
                    }
                });
    }

    /**
     * Loads a UserBean for a UserView and reports it via userSuccess.
     */
    @Override
    public void User(final UserView view) {
        OkGoManager.getOkManager().requestType(view.getUrl(), view.getHashMap(), view.type(),
                new JsonCallback<DataSource<UserBean>>() {
                    @Override
                    public void onSuccess(Response<DataSource<UserBean>> response) {
                        if (view.finishActivity()) return;
                        if (codeType(response.body().getCode()))
                            view.userSuccess(response.body());
                        else
                            view.onFail(response.body().getCode(), response.body().getMsg());
                    }

                    @Override
                    public void onError(Response<DataSource<UserBean>> response) {
                        super.onError(response);
                        view.onError(response.code(), response.message());
                    }
                });
    }

    /**
     * Same UserBean reply shape as User, but on a separate UserUpdateView and delivered through
     * onUserUpdateSuccess.
     */
    @Override
    public void user_update(final UserUpdateView view) {
        OkGoManager.getOkManager().requestType(view.getUrl(), view.getHashMap(), view.type(),
                new JsonCallback<DataSource<UserBean>>() {
                    @Override
                    public void onSuccess(Response<DataSource<UserBean>> response) {
                        if (view.finishActivity()) return;
                        if (codeType(response.body().getCode()))
                            view.onUserUpdateSuccess(response.body());
                        else
                            view.onFail(response.body().getCode(), response.body().getMsg());
                    }

                    @Override
                    public void onError(Response<DataSource<UserBean>> response) {
                        super.onError(response);
                        view.onError(response.code(), response.message());
                    }
                });
    }

    /**
     * Fetches AboutUsBean and delivers it through onAboutUs.
     */
    @Override
    public void about_us(final AboutUsView view) {
        OkGoManager.getOkManager().requestType(view.getUrl(), view.getHashMap(), view.type(),
                new JsonCallback<DataSource<AboutUsBean>>() {
                    @Override
                    public void onSuccess(Response<DataSource<AboutUsBean>> response) {
                        if (view.finishActivity()) return;
                        // Logs the body's string form at debug level under the tag "tag" before
                        // the code check, so failed replies are logged too. It runs after the
                        // finishActivity guard, so replies for finished screens are not logged.
                        Log.d("tag", "onSuccess: " + response.body());
                        if (codeType(response.body().getCode()))
                            view.onAboutUs(response.body());
                        else
                            view.onFail(response.body().getCode(), response.body().getMsg());
                    }

                    @Override
                    public void onError(Response<DataSource<AboutUsBean>> response) {
                        super.onError(response);
                        view.onError(response.code(), response.message());
                    }
                });
    }

    /**
     * Checks a code through ApplyView, parsing the same ApplyCreateOrderBean as createorder and
     * reporting success through onCheckCodeSuccess.
     */
    @Override
    public void check_code(final ApplyView view) {
        OkGoManager.getOkManager().requestType(view.getUrl(), view.getHashMap(), view.type(),
                new JsonCallback<DataSource<ApplyCreateOrderBean>>() {
                    @Override
                    public void onSuccess(Response<DataSource<ApplyCreateOrderBean>> response) {
                        if (view.finishActivity()) return;
                        if (codeType(response.body().getCode()))
                            view.onCheckCodeSuccess(response.body());
                        else {
                            // On a rejected code, onFail runs before onCheckCodeFail, so the
                            // server message reaches the view before the check-specific failure
                            // signal.
                            view.onFail(response.body().getCode(), response.body().getMsg());
                            view.onCheckCodeFail();
                        }

                    }

                    @Override
                    public void onError(Response<DataSource<ApplyCreateOrderBean>> response) {
                        super.onError(response);
                        view.onError(response.code(), response.message());
                        // Transport errors also end in onCheckCodeFail after onError; only a
                        // finished screen on the success path skips both failure signals.
                        view.onCheckCodeFail();
                    }
                });
    }

    // Only code 200 counts as success
    public boolean codeType(int code) {

        // The switch lists 200 and 402; any other value, such as 401 or 500, leaves the switch and
        // reaches the final return.
        switch (code) {
            case 200:
                return true;
            // 402 is matched on its own but gives the same false as an unlisted code, so callers
            // cannot tell it from other failures by this result.
            case 402:
                return false;
        }

        // Reached for every code other than 200 and 402. For example, codeType(201) returns false
        // here, so any body code other than exactly 200 is routed to onFail.
        return false;
    }
}
