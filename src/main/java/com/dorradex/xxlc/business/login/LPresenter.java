/*
 * Turns view requests into LModel calls and sends each reply back through the single
 * mView.onResult entry point, or through mView.showError on failure. mModel and mView are not
 * declared here, so both come from LContract.Presenter. mModel must be set before any method runs,
 * because each method dereferences it at once. Each observer's onSuccess casts the untyped payload
 * to the type the model Observable declares and hands it to a one-line helper. Many calls yield
 * JsonElement, and GoldClaz and Bank each come from two calls, so a view that issues several
 * requests cannot tell those replies apart by type alone.
 */
package com.dorradex.xxlc.business.login;

import com.google.gson.JsonElement;
import com.dorradex.xxlc.base.ApiObserver;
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

/**
 * Presenter half of LContract. Every method hands one LModel Observable a new anonymous
 * ApiObserver. That observer passes the payload to mView.onResult or the message to
 * mView.showError. Many methods here carry a different name from the model method they call, so
 * trace the call rather than the name. Every result type goes through the same onResult, so the
 * view has to tell them apart by runtime type.
 */
public class LPresenter extends LContract.Presenter {

    /**
     * Calls mModel.login, which reaches UserApi.login, and hands the resulting User to the view.
     */
    @Override
    public void updatePhone(String first, String second, String third) {
        mModel.login(first, second, third).subscribe(new ApiObserver() {
            // The cast throws ClassCastException if the payload is not a User, so it must match
            // the type declared by mModel.login.
            @Override
            public void onSuccess(Object data) {
                showUser((User) data);
            }

            // Public, yet reachable only from this anonymous observer, because no outside code can
            // name its type.
            public void showUser(User user) {
                mView.onResult(user);
            }

            @Override
            public void onError(String s) {
                // Only the message string reaches the view, with no marker of which request
                // failed.
                mView.showError(s);
            }

            // The && short-circuits, so a null mView yields false before isActivityFinished is
            // called, avoiding a NullPointerException. Every other observer in this class repeats
            // this same test.
            @Override
            protected boolean isAlive() {
                return mView != null && !mView.isActivityFinished();
            }
        });
    }

    /**
     * Delivers the GoldClaz from UserApi.getUserGold; loadGoldPage delivers the same type, so the
     * view cannot tell the two apart by type.
     */
    @Override
    public void loadGoldClaz(int id) {
        mModel.loadGoldClaz(id).subscribe(new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                showGoldClaz((GoldClaz) data);
            }

            public void showGoldClaz(GoldClaz claz) {
                mView.onResult(claz);
            }

            @Override
            public void onError(String s) {
                mView.showError(s);
            }

            @Override
            protected boolean isAlive() {
                return mView != null && !mView.isActivityFinished();
            }
        });
    }

    /**
     * The Integer arguments are forwarded as is, so null values reach the model unchanged.
     */
    @Override
    public void loadGoldItems(Integer first, Integer second) {
        mModel.loadGoldItems(first, second).subscribe(new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                // The cast is unchecked: at runtime only ArrayList is checked, so an element of
                // another type would fail later, where the view reads it as GoldItem.
                showGoldItems((ArrayList<GoldItem>) data);
            }

            public void showGoldItems(ArrayList<GoldItem> items) {
                mView.onResult(items);
            }

            @Override
            public void onError(String s) {
                mView.showError(s);
            }

            @Override
            protected boolean isAlive() {
                return mView != null && !mView.isActivityFinished();
            }
        });
    }

    /**
     * Calls mModel.loadUserAcount, which reaches UserApi.getUserAccount, and passes a UserAcount
     * to the view.
     */
    @Override
    public void loadBankList(int id) {
        mModel.loadUserAcount(id).subscribe(new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                showUserAcount((UserAcount) data);
            }

            public void showUserAcount(UserAcount acount) {
                mView.onResult(acount);
            }

            @Override
            public void onError(String s) {
                mView.showError(s);
            }

            @Override
            protected boolean isAlive() {
                return mView != null && !mView.isActivityFinished();
            }
        });
    }

    /**
     * Reaches UserApi.modifyPassword through mModel.verifyAction; the view receives the reply as a
     * JsonElement.
     */
    @Override
    public void verifyAction(int id, String first, String second) {
        mModel.verifyAction(id, first, second).subscribe(new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                showJson((JsonElement) data);
            }

            public void showJson(JsonElement element) {
                mView.onResult(element);
            }

            @Override
            public void onError(String s) {
                mView.showError(s);
            }

            @Override
            protected boolean isAlive() {
                return mView != null && !mView.isActivityFinished();
            }
        });
    }

    /**
     * Reaches UserApi.authRealName through mModel.performOperation and hands the JsonElement reply
     * to the view.
     */
    @Override
    public void performOperation(int id, String first, String second) {
        mModel.performOperation(id, first, second).subscribe(new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                showJson((JsonElement) data);
            }

            public void showJson(JsonElement element) {
                mView.onResult(element);
            }

            @Override
            public void onError(String s) {
                mView.showError(s);
            }

            @Override
            protected boolean isAlive() {
                return mView != null && !mView.isActivityFinished();
            }
        });
    }

    /**
     * Calls mModel.loadBank, which reaches UserApi.getNewBankInfo, so the view receives a Bank.
     */
    @Override
    public void loadSignInfo(int id) {
        mModel.loadBank(id).subscribe(new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                showBank((Bank) data);
            }

            public void showBank(Bank bank) {
                mView.onResult(bank);
            }

            @Override
            public void onError(String s) {
                mView.showError(s);
            }

            @Override
            protected boolean isAlive() {
                return mView != null && !mView.isActivityFinished();
            }
        });
    }

    /**
     * Calls mModel.saveBankInfo, which reaches UserApi.openAccount, so the view gets a
     * JsonElement. saveBankInfo below crosses the other way, so the presenter name decides both
     * the endpoint and whether a JsonElement or a Bank comes back.
     */
    @Override
    public void fetchBank(int id, String first, String second, String third, String fourth) {
        mModel.saveBankInfo(id, first, second, third, fourth).subscribe(new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                showJson((JsonElement) data);
            }

            public void showJson(JsonElement element) {
                mView.onResult(element);
            }

            @Override
            public void onError(String s) {
                mView.showError(s);
            }

            @Override
            protected boolean isAlive() {
                return mView != null && !mView.isActivityFinished();
            }
        });
    }

    /**
     * Calls mModel.fetchBank, which reaches UserApi.confirmBankBinding, and casts its reply to
     * Bank. Another Bank can come from loadSignInfo, so the view cannot separate the two by type.
     */
    @Override
    public void saveBankInfo(int id, String first, String second, String third, String fourth) {
        mModel.fetchBank(id, first, second, third, fourth).subscribe(new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                showBank((Bank) data);
            }

            public void showBank(Bank bank) {
                mView.onResult(bank);
            }

            @Override
            public void onError(String s) {
                mView.showError(s);
            }

            @Override
            protected boolean isAlive() {
                return mView != null && !mView.isActivityFinished();
            }
        });
    }

    /**
     * The reply reaches the view as a JsonElement, the same type that checkPhone below delivers,
     * so the two code requests look alike in onResult.
     */
    @Override
    public void sendSmsCode(String value) {
        // Calls mModel.checkPhone, which sends the register code. The forgot-password code goes
        // through checkPhone.
        mModel.checkPhone(value).subscribe(new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                showJson((JsonElement) data);
            }

            public void showJson(JsonElement element) {
                mView.onResult(element);
            }

            @Override
            public void onError(String s) {
                mView.showError(s);
            }

            @Override
            protected boolean isAlive() {
                return mView != null && !mView.isActivityFinished();
            }
        });
    }

    /**
     * Reaches UserApi.quickRecharge through mModel.updateField, with 1 fixed as the last argument
     * by the model.
     */
    @Override
    public void updateField(int id, String value) {
        mModel.updateField(id, value).subscribe(new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                showJson((JsonElement) data);
            }

            public void showJson(JsonElement element) {
                mView.onResult(element);
            }

            @Override
            public void onError(String s) {
                mView.showError(s);
            }

            @Override
            protected boolean isAlive() {
                return mView != null && !mView.isActivityFinished();
            }
        });
    }

    /**
     * Reaches UserApi.sendBankBindCode through mModel.submitOperation.
     */
    @Override
    public void submitOperation(int id, String first, String second) {
        mModel.submitOperation(id, first, second).subscribe(new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                showJson((JsonElement) data);
            }

            public void showJson(JsonElement element) {
                mView.onResult(element);
            }

            @Override
            public void onError(String s) {
                mView.showError(s);
            }

            @Override
            protected boolean isAlive() {
                return mView != null && !mView.isActivityFinished();
            }
        });
    }

    /**
     * Forwards all seven arguments to mModel.submitApplication, which reaches
     * UserApi.confirmQuickRecharge with the option unchanged.
     */
    @Override
    public void submitApplication(int id, String first, String second, String third, String fourth, String fifth, int option) {
        mModel.submitApplication(id, first, second, third, fourth, fifth, option).subscribe(new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                showJson((JsonElement) data);
            }

            public void showJson(JsonElement element) {
                mView.onResult(element);
            }

            @Override
            public void onError(String s) {
                mView.showError(s);
            }

            @Override
            protected boolean isAlive() {
                return mView != null && !mView.isActivityFinished();
            }
        });
    }

    /**
     * Calls mModel.sendSmsCode, which reaches UserApi.sendForgetPasswordCode; the register code is
     * requested by sendSmsCode above, through mModel.checkPhone.
     */
    @Override
    public void checkPhone(String value) {
        mModel.sendSmsCode(value).subscribe(new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                showJson((JsonElement) data);
            }

            public void showJson(JsonElement element) {
                mView.onResult(element);
            }

            @Override
            public void onError(String s) {
                mView.showError(s);
            }

            @Override
            protected boolean isAlive() {
                return mView != null && !mView.isActivityFinished();
            }
        });
    }

    @Override
    public void resetPassword(String first, String second, String third) {
        // Calls mModel.resetPassword, which ends at UserApi.resetPassword.
        mModel.resetPassword(first, second, third).subscribe(new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                showJson((JsonElement) data);
            }

            public void showJson(JsonElement element) {
                mView.onResult(element);
            }

            @Override
            public void onError(String s) {
                mView.showError(s);
            }

            @Override
            protected boolean isAlive() {
                return mView != null && !mView.isActivityFinished();
            }
        });
    }

    /**
     * The same HashMap reference goes to mModel.submitMap and on to UserApi.register.
     */
    @Override
    public void submitMap(HashMap<String, String> params) {
        mModel.submitMap(params).subscribe(new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                showJson((JsonElement) data);
            }

            public void showJson(JsonElement element) {
                mView.onResult(element);
            }

            @Override
            public void onError(String s) {
                mView.showError(s);
            }

            @Override
            protected boolean isAlive() {
                return mView != null && !mView.isActivityFinished();
            }
        });
    }

    /**
     * Forwards the part to mModel.uploadFile, which reaches UserApi.uploadFile.
     */
    @Override
    public void uploadFile(MultipartBody.Part part) {
        mModel.uploadFile(part).subscribe(new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                showJson((JsonElement) data);
            }

            public void showJson(JsonElement element) {
                mView.onResult(element);
            }

            @Override
            public void onError(String s) {
                mView.showError(s);
            }

            @Override
            protected boolean isAlive() {
                return mView != null && !mView.isActivityFinished();
            }
        });
    }

    /**
     * Calls mModel.loadSignInfo, which reaches TabRichApi.getMessageAmount, so the view gets a
     * JsonElement rather than a SignItem.
     */
    @Override
    public void loadSignItem(int id) {
        mModel.loadSignInfo(id).subscribe(new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                showJson((JsonElement) data);
            }

            public void showJson(JsonElement element) {
                mView.onResult(element);
            }

            @Override
            public void onError(String s) {
                mView.showError(s);
            }

            @Override
            protected boolean isAlive() {
                return mView != null && !mView.isActivityFinished();
            }
        });
    }

    /**
     * Delivers the GoldClaz from UserApi.getGoldLog, typed the same as the reply of loadGoldClaz.
     */
    @Override
    public void loadGoldPage(int id, int second, int third) {
        mModel.loadGoldPage(id, second, third).subscribe(new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                showGoldClaz((GoldClaz) data);
            }

            public void showGoldClaz(GoldClaz claz) {
                mView.onResult(claz);
            }

            @Override
            public void onError(String s) {
                mView.showError(s);
            }

            @Override
            protected boolean isAlive() {
                return mView != null && !mView.isActivityFinished();
            }
        });
    }

    /**
     * Calls mModel.deleteField, which reaches UserApi.updatePhoto.
     */
    @Override
    public void deleteField(int id, String value) {
        mModel.deleteField(id, value).subscribe(new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                showJson((JsonElement) data);
            }

            public void showJson(JsonElement element) {
                mView.onResult(element);
            }

            @Override
            public void onError(String s) {
                mView.showError(s);
            }

            @Override
            protected boolean isAlive() {
                return mView != null && !mView.isActivityFinished();
            }
        });
    }

    /**
     * The only method here that delivers a PayOrder, obtained from UserApi.recharge with the given
     * amount.
     */
    @Override
    public void createPayOrder(int id, double amount) {
        mModel.createPayOrder(id, amount).subscribe(new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                showPayOrder((PayOrder) data);
            }

            public void showPayOrder(PayOrder order) {
                mView.onResult(order);
            }

            @Override
            public void onError(String s) {
                mView.showError(s);
            }

            @Override
            protected boolean isAlive() {
                return mView != null && !mView.isActivityFinished();
            }
        });
    }

    /**
     * The array reference goes through mModel.submitWithFiles to UserApi.submitSuggestion as is.
     */
    @Override
    public void submitWithFiles(String first, String second, String[] values) {
        mModel.submitWithFiles(first, second, values).subscribe(new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                showJson((JsonElement) data);
            }

            public void showJson(JsonElement element) {
                mView.onResult(element);
            }

            @Override
            public void onError(String s) {
                mView.showError(s);
            }

            @Override
            protected boolean isAlive() {
                return mView != null && !mView.isActivityFinished();
            }
        });
    }

    /**
     * Calls mModel.submitIntPair, which reaches UserApi.getContractUrl.
     */
    @Override
    public void submitIntPair(int first, int second) {
        mModel.submitIntPair(first, second).subscribe(new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                showJson((JsonElement) data);
            }

            public void showJson(JsonElement element) {
                mView.onResult(element);
            }

            @Override
            public void onError(String s) {
                mView.showError(s);
            }

            @Override
            protected boolean isAlive() {
                return mView != null && !mView.isActivityFinished();
            }
        });
    }

    @Override
    public void loadOperationalItem(int id) {

        // Calls mModel.loadSignItem, which reaches TabHomeApi.getSignInfo, so the view receives a
        // SignItem.
        mModel.loadSignItem(id).subscribe(new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                showSignItem((SignItem) data);
            }

            public void showSignItem(SignItem item) {
                mView.onResult(item);
            }

            @Override
            public void onError(String s) {
                mView.showError(s);
            }

            @Override
            protected boolean isAlive() {
                return mView != null && !mView.isActivityFinished();
            }
        });
    }

    @Override
    public void loadOperationalClaz() {

        // Takes no arguments; mModel.loadOperationalClaz reaches UserApi.recordStat and yields an
        // OperationalClaz.
        mModel.loadOperationalClaz().subscribe(new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                showOperationalClaz((OperationalClaz) data);
            }

            public void showOperationalClaz(OperationalClaz claz) {
                mView.onResult(claz);
            }

            @Override
            public void onError(String s) {
                mView.showError(s);
            }

            @Override
            protected boolean isAlive() {
                return mView != null && !mView.isActivityFinished();
            }
        });
    }

    @Override
    public void submitParams(Map<String, String> params) {
        // Calls mModel.submitParams, which reaches UserApi.withdrawCashByMap with the same map
        // reference.
        mModel.submitParams(params).subscribe(new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                showJson((JsonElement) data);
            }

            public void showJson(JsonElement element) {
                mView.onResult(element);
            }

            @Override
            public void onError(String s) {
                mView.showError(s);
            }

            @Override
            protected boolean isAlive() {
                return mView != null && !mView.isActivityFinished();
            }
        });
    }
}
