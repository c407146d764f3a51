/*
 * Groups the three roles of the login feature's model-view-presenter setup. Model declares the
 * server calls, each returning an Observable of an ApiResult that wraps a JsonElement or a typed
 * bean. View receives either an error message or a typed result. Presenter is an abstract
 * BasePresenter over Model and View whose void methods start those requests. In the activities
 * shown, the code request subscribes to Model.sendSmsCode directly, while the password reset goes
 * through Presenter.resetPassword.
 */
package com.dorradex.xxlc.business.login;

import com.belrovio.core.BaseModel;
import com.belrovio.core.BasePresenter;
import com.belrovio.core.BaseView;
import com.google.gson.JsonElement;
import com.dorradex.xxlc.bean.ApiResult;
import com.dorradex.xxlc.bean.Bank;
import com.dorradex.xxlc.bean.GoldClaz;
import com.dorradex.xxlc.bean.GoldItem;
import com.dorradex.xxlc.bean.OperationalClaz;
import com.dorradex.xxlc.bean.SignItem;
import com.dorradex.xxlc.bean.User;
import com.dorradex.xxlc.bean.UserAcount;
import com.dorradex.xxlc.paylib.utils.PayOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;

import rx.Observable;

public interface LContract {

    /**
     * Callers subscribe to the returned Observable to get the ApiResult, as ForgetPasActivity1
     * does for sendSmsCode through an ApiObserver.
     */
    public interface Model extends BaseModel {
        /**
         * ForgetPasActivity1 takes a successful emission as proof that the code was sent and does
         * not read the JsonElement payload.
         */
        Observable<ApiResult<JsonElement>> sendSmsCode(String mobile);

        Observable<ApiResult<JsonElement>> checkPhone(String mobile);

        Observable<ApiResult<User>> login(String mobile, String password, String code);

        Observable<ApiResult<PayOrder>> createPayOrder(int id, double amount);

        Observable<ApiResult<JsonElement>> submitOperation(int id, String amount, String phone);

        Observable<ApiResult<JsonElement>> verifyAction(int id, String key, String value);

        Observable<ApiResult<JsonElement>> performOperation(int id, String key, String value);

        Observable<ApiResult<JsonElement>> deleteField(int id, String field);

        Observable<ApiResult<JsonElement>> updateField(int id, String field);

        Observable<ApiResult<JsonElement>> saveBankInfo(int id, String bank_locate, String bank_ID, String bank_name, String bankImgFile);

        Observable<ApiResult<JsonElement>> submitApplication(int user_id, String phone_no, String name, String ID, String email, String enterprise, int degree);

        Observable<ApiResult<JsonElement>> submitWithFiles(String backImgFile, String frontImgFile, String[] otherImg);

        Observable<ApiResult<JsonElement>> uploadFile(MultipartBody.Part file);

        Observable<ApiResult<JsonElement>> submitParams(Map<String, String> params);

        Observable<ApiResult<Bank>> fetchBank(int user_id, String bankImgFile, String date, String mobile, String name);

        Observable<ApiResult<JsonElement>> submitIntPair(int user_id, int postion);

        Observable<ApiResult<JsonElement>> submitMap(HashMap<String, String> map);

        Observable<ApiResult<Bank>> loadBank(int user_id);

        Observable<ApiResult<UserAcount>> loadUserAcount(int user_id);

        Observable<ApiResult<JsonElement>> loadBankList(int id);

        Observable<ApiResult<SignItem>> loadSignItem(int signId);

        Observable<ApiResult<JsonElement>> loadSignInfo(int user_id);

        Observable<ApiResult<OperationalClaz>> loadOperationalClaz();

        Observable<ApiResult<GoldClaz>> loadGoldPage(int user_id, int rate, int cnt);

        Observable<ApiResult<GoldClaz>> loadGoldClaz(int user_id);

        Observable<ApiResult<ArrayList<GoldItem>>> loadGoldItems(Integer user_id, Integer lmt);

        /**
         * Arguments go in the order phone, code, password, and both activities pass them in that
         * order.
         */
        Observable<ApiResult<JsonElement>> resetPassword(String phone, String code, String password);

    }

    /**
     * T is the type handed to onResult; the activities implement the raw type, so their onResult
     * takes Object and casts it.
     */
    public interface View<T> extends BaseView {

        void showError(String errorMsg);

        void onResult(T t);

    }

    /**
     * Its methods return void, so the outcome of a request is not returned to the caller.
     */
    public static abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void sendSmsCode(String mobile);

        public abstract void checkPhone(String mobile);

        /**
         * updatePhone and loadOperationalItem have no Model method of the same name, while Model's
         * login, loadBank and loadUserAcount have no Presenter counterpart.
         */
        public abstract void updatePhone(String oldPhone, String newPhone, String validateCode);

        public abstract void deleteField(int id, String data);

        public abstract void updateField(int id, String data);

        public abstract void createPayOrder(int id, double amount);

        public abstract void submitOperation(int id, String amount, String phone);

        public abstract void verifyAction(int id, String key, String value);

        public abstract void performOperation(int id, String key, String value);

        public abstract void loadSignInfo(int user_id);

        public abstract void loadSignItem(int user_id);

        public abstract void saveBankInfo(int id, String bank_locate, String bank_ID, String bank_name, String bankImg);

        public abstract void submitApplication(int user_id, String phone_no, String name, String ID, String email, String enterprise, int degree);

        public abstract void submitWithFiles(String backImg, String frontImg, String[] bodyImg);

        public abstract void uploadFile(MultipartBody.Part file);

        public abstract void submitParams(Map<String, String> params);

        public abstract void fetchBank(int user_id, String bankImg, String idCard, String image, String bank);

        public abstract void submitIntPair(int user_id, int status);

        public abstract void submitMap(HashMap<String, String> param);

        public abstract void loadOperationalClaz();

        public abstract void loadOperationalItem(int user_id);

        public abstract void loadGoldPage(int user_id, int pageSize, int index);

        public abstract void loadGoldClaz(int user_id);

        public abstract void loadGoldItems(Integer user_id, Integer lmt);

        public abstract void  loadBankList(int id);
        /**
         * ForgetPasActivity1 passes the account field, the code read at submission and the new
         * password; ForgetPasActivity2 passes the two intent extras and the typed password.
         */
        public abstract void resetPassword(String phone, String code, String password);

    }

}
