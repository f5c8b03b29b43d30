/*
 * Declares the request operations a presenter offers across the app's screens. Each takes a
 * screen's view interface as its only argument and returns nothing, so any result has to come back
 * through that view. Several views serve more than one operation.
 */
package com.kd.current.presenter;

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
import com.kd.current.view.PersonalInformationView;
import com.kd.current.view.ShopView;
import com.kd.current.view.SignAddressView;
import com.kd.current.view.SpecialtyDetailView;
import com.kd.current.view.TypeVIew;
import com.kd.current.view.UserUpdateView;
import com.kd.current.view.UserView;
import com.kd.current.view.WriteView;

public interface MainModel {
    /**
     * The home, mine, shop and write screens each get a pair, one plain and one List variant, and
     * both methods of a pair take the same view type.
     */
    void homeRequest(HomeView homeView);
    void homeRequestList(HomeView homeView);
    void mineRequest(MineView mineView);
    void mineRequestList(MineView mineView);
    void shopRequest(ShopView shopView);
    void shopRequestList(ShopView shopView);
    void writeRequest(WriteView writeView);
    void writeRequestList(WriteView writeView);
    void shopJsonRequest(JsonView jsonView);
    void addressRequestList(AddressView addressView);
    void myexam(MyExamView myExamView);
    void user_update(UserUpdateView userUpdateView);
    void specialtyaudition(ListenDetailsVIew listenDetailsVIew);
    void getRegistrationAgreement(LoginView loginView);
    void getVerifyCode(LoginView loginView);
    void login(LoginView loginView);
    void type(TypeVIew typeVIew);
    /**
     * The five operations from here on all take PersonalInformationView, so one view receives
     * whatever each of them reports.
     */
    void onregionchildren(PersonalInformationView personalInformationView);
    void pluginsregion(PersonalInformationView personalInformationView);
    void personalinformationcreate(PersonalInformationView personalInformationView);
    void personalinformation(PersonalInformationView personalInformationView);
    void onpersonalinformation(PersonalInformationView personalInformationView);
    void about_us(AboutUsView aboutUsView);
    void specialtydetail(SpecialtyDetailView specialtyDetailView);
    /**
     * Overloaded with the next declaration: an implementer must provide both, and a call with a
     * bare null argument is ambiguous and will not compile.
     */
    void onstudentcheck(ListenDetailsVIew listenDetailsVIew);
    void onstudentcheck(SpecialtyDetailView specialtyDetailView);
    void createorder(ApplyView applyView);
    void oncollect(SpecialtyDetailView specialtyDetailView);
    void check_code(ApplyView applyView);
    void imagupload(BaseView baseView);
    void AuthRealName(AuthenticationView authenticationView);
    void signaddress(SignAddressView signAddressView);
    void squadjoin(SignAddressView signAddressView);
    void User(UserView userView);
}
