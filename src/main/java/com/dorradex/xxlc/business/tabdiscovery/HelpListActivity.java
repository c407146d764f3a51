/*
 * Shows a paged list of help questions and answers for a type passed in the launching Intent.
 * initEnv reads the type and title, and setUpView applies the title and background. Each onRefresh
 * requests 20 items of page mCurrentPage from TabDisApi.getHelpAnswers on an IO thread and handles
 * the reply on the main thread. Success advances the page and appends the rows. Failure calls
 * loadFailed and toasts the message. The latest subscription is kept so onDestroy can cancel it.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrovio.http.ApiFactory;
import com.belrovio.widget.pull.BaseViewHolder;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.ApiObserver;
import com.dorradex.xxlc.base.BaseListActivity4App;
import com.dorradex.xxlc.bean.HelpClaz;
import com.dorradex.xxlc.common.api.TabDisApi;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HelpListActivity extends BaseListActivity4App {
    private Subscription subscription;
    private int type;
    private String title;
    @Override
    protected void initEnv() {
        super.initEnv();
        // A missing "type" extra falls back to 1. A missing "title" leaves title null.
        type = getIntent().getIntExtra("type", 1);
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected void setUpView() {
        super.setUpView();
        setUpTitle(title);
        recycler.setBackgroundColor(Color.parseColor("#f0f5f5"));
    }

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_help_list_item, parent, false);
        return new viewHolder(view);
    }

    @Override
    public void onRefresh(int page) {
        super.onRefresh(page);
        // Each call overwrites subscription, so only the most recent request can be cancelled in
        // onDestroy. The request uses mCurrentPage rather than the page argument.
        subscription = ApiFactory.getInstance().createService(TabDisApi.class)
                .getHelpAnswers(type, 20, mCurrentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void onSuccess(Object data) {
                        handleHelpList((HelpClaz)data);
                    }

                    public void handleHelpList(HelpClaz data) {
                        mCurrentPage++;
                        // false is passed whatever the response holds, where InviteDetailFragment
                        // passes paginator.hasNextPage instead.
                        loadSuccess(data.list, false);
                    }

                    @Override
                    public void onError(String e) {
                        loadFailed();
                        showToast(e);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check skips requests that never started or have already unsubscribed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    class viewHolder extends BaseViewHolder {
        @BindView(R.id.help_title)
        TextView title;
        @BindView(R.id.help_answer)
        TextView answer;

        public viewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBindViewHolder(int position) {
            // Entries are cast to HelpClaz.help, the element type of the data.list passed to
            // loadSuccess.
            HelpClaz.help help = (HelpClaz.help) mDataList.get(position);
            title.setText(help.question);
            answer.setText(help.answer);
        }
    }
}
