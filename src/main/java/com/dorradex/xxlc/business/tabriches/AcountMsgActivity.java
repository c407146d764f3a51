/*
 * Shows the user's messages as a paged list of 20 per page. Each row has a dot for unread
 * messages, and a menu action marks every message as read. onRefresh requests the page in
 * mCurrentPage. The presenter sends the result back through showResult, then onMessagesLoaded
 * advances the page and passes the list to the base class. Two things control the dot: a message's
 * status and the shared allRead flag, which the mark-all-read success sets. Tapping a row marks it
 * read locally and opens AcountDetailActivity. It passes the message id, and a "post" flag that is
 * true only if the message was still unread.
 */
package com.dorradex.xxlc.business.tabriches;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrovio.util.DateUtil;
import com.belrovio.widget.LabelTextView;
import com.belrovio.widget.event.RxBus;
import com.belrovio.widget.pull.BaseViewHolder;
import com.belrovio.widget.pull.DividerItemDecoration;
import com.google.gson.JsonElement;
import com.umeng.analytics.MobclickAgent;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.ApiObserver;
import com.dorradex.xxlc.base.BaseListActivity4App;
import com.dorradex.xxlc.bean.MessageClaz;
import com.dorradex.xxlc.common.event.MsgRestEvent;

public class AcountMsgActivity extends BaseListActivity4App<TabPresenter, TabModel, MessageClaz.Message> implements TabRichContract.View {

    /**
     * Once true, every row is drawn without the unread dot, whatever its status. The shown code
     * never sets it back to false.
     */
    private boolean allRead = false;

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return new viewHolder(LayoutInflater.from(this).inflate(R.layout.activity_acount_msg_list_item, parent, false));
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new DividerItemDecoration(this, R.drawable.widget_list_divider75px);
    }

    @Override
    protected void setUpView() {
        super.setUpView();
        setUpTitle("信息中心");
        setUpMenu(R.menu.menu_allread);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("AcountMsgActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AcountMsgActivity");
    }

    @Override
    public void onRefresh(int page) {
        super.onRefresh(page);
        // Uses mCurrentPage and not the page argument. onMessagesLoaded advances mCurrentPage
        // after each successful load, so the next call requests the following page.
        mPresenter.loadMessages(mUser.userId, 20, mCurrentPage);
    }

    @Override
    public void showResult(Object obj) {
        MessageClaz clz = (MessageClaz) obj;
        onMessagesLoaded(clz);
    }

    @Override
    public void showError(String error) {
        showToast(error);
        // Passes the failure to the base list activity after the toast.
        loadFailed();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The progress bar shown here is hidden in both callbacks, on success and on error.
        handProgressbar(true);
        ((TabModel) mModel).fetchDetailJson(mUser.userId)
                .subscribe(new ApiObserver() {

                    @Override
                    public void onSuccess(Object o) {
                        // The response is cast to JsonElement. Its string value fills the toast
                        // message.
                        onAllMarkedRead((JsonElement) o);
                    }

                    @Override
                    public void onError(String error) {
                        handProgressbar(false);
                        showToast(error);
                    }

                    public void onAllMarkedRead(JsonElement e) {
                        handProgressbar(false);
                        RxBus.getInstance().post(new MsgRestEvent(0));
                        allRead = true;
                        // A full refresh is needed because allRead changes how every visible row
                        // is drawn, not just one row.
                        mAdapter.notifyDataSetChanged();
                        showToast(String.format(getString(R.string.msg_reset_allread), e.getAsString()));
                    }
                });
        // The result does not depend on the request above. It returns right away, before the
        // request completes.
        return super.onMenuItemClick(item);
    }

    //成功返回message
    public void onMessagesLoaded(MessageClaz msg) {
        // The page advances even when msg is null. A null msg passes a null list and no next page.
        // A non-null msg must have a non-null paginator.
        mCurrentPage++;
        loadSuccess(msg == null ? null : msg.list, msg == null ? false : msg.paginator.hasNextPage);
    }


    class viewHolder extends BaseViewHolder {

        @BindView(R.id.msgTitle)
        LabelTextView msgTitle;
        @BindView(R.id.msgContent)
        TextView msgContent;

        public viewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBindViewHolder(int pos) {
            // Reads the row's message straight from the shared mDataList at this position.
            MessageClaz.Message msg = (MessageClaz.Message) mDataList.get(pos);
            msgTitle.setText(msg.title);
            msgTitle.setLabelTextRight(DateUtil.formatTime(msg.addtime, "MM-dd"));
            msgContent.setText(msg.descriptions);
            // Status 1 counts as read. Any other status draws the unread dot on the left, unless
            // allRead is set.
            if (msg.status == 1 || allRead) {
                msgTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                msgTitle.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(AcountMsgActivity.this, R.drawable.indicator_drak), null, null, null);
            }
        }

        @Override
        public void onItemClick(View itemView, final int pos) {
            super.onItemClick(itemView, pos);
            final MessageClaz.Message msg = (MessageClaz.Message) mDataList.get(pos);
            Intent intent = new Intent(AcountMsgActivity.this, AcountDetailActivity.class);
            intent.putExtra("articel_id", msg.id);
            // post is computed before status is changed to 1. Because of that, only the first tap
            // on an unread message asks the detail screen to post its event, and any later tap
            // passes false.
            intent.putExtra("post", msg.status == 0);
            msg.status = 1;
            // Redraws just this row so that its dot disappears before the detail screen opens.
            mAdapter.notifyItemChanged(pos);
            AcountMsgActivity.this.startActivity(intent);
        }

    }
}
