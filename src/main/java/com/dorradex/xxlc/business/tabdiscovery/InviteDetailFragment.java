/*
 * Lists the people the current user invited, page by page, showing name, income and day count per
 * row. onActivityCreat triggers setRefreshing. Each onRefresh asks the presenter for 20 entries at
 * mCurrentPage for the user id from UserManager. The presenter answers through showData or
 * showError. A null or empty page ends in loadFailed. A non-empty page advances mCurrentPage and
 * hands the rows and paginator.hasNextPage to loadSuccess.
 */
package com.dorradex.xxlc.business.tabdiscovery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrovio.util.StringUtils;
import com.belrovio.widget.pull.BaseViewHolder;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.base.BaseListFragment4App;
import com.dorradex.xxlc.bean.InviteListDetail;
import com.dorradex.xxlc.common.manger.UserManager;

public class InviteDetailFragment extends BaseListFragment4App<TabDisPresenter, TabDisModel,InviteListDetail.InviteInfo> implements TabDisContract.View {

    @Override
    public void showData(Object data) {
        showList((InviteListDetail) data);
    }

    public static InviteDetailFragment newInstance(){
        return new InviteDetailFragment();
    }

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getMyActivity()).inflate(R.layout.activity_invite_item, parent, false);
        return new viewHolder(view);
    }
    @Override
    public void onRefresh(int page) {
        super.onRefresh(page);
        // The page size is fixed at 20 and the page comes from mCurrentPage, not from the page
        // argument.
        mPresenter.loadInviteList(UserManager.getInstance().getUser().userId, 20, mCurrentPage);
    }

    @Override
    protected void onActivityCreat() {
        setRefreshing();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
        // The toast is shown first, then the list is put into its failed state.
        loadFailed();
    }

    public void showList(InviteListDetail inviteListDetail) {
            // An empty page is treated like a failure, so mCurrentPage does not advance.
            if (inviteListDetail == null || inviteListDetail.list.size() == 0) {
                loadFailed();
            } else {
                mCurrentPage++;
                loadSuccess(inviteListDetail.list, inviteListDetail.paginator.hasNextPage);
            }
    }

    class viewHolder extends BaseViewHolder {
        @BindView(R.id.tv_name)
        TextView name;
        @BindView(R.id.tv_money)
        TextView money;
        @BindView(R.id.tv_day)
        TextView day;

        public viewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBindViewHolder(int position) {
            name.setText(mDataList.get(position).username);
            // An empty income becomes "0" before parsing, so such a row reads a formatted zero
            // followed by 元.
            money.setText(StringUtils.formatMoney(Double.valueOf(StringUtils.isEmpty(mDataList.get(position).income) ? "0" : mDataList.get(position).income)) + "元");
            // bonusCount is printed unformatted with 天 appended.
            day.setText(mDataList.get(position).bonusCount + "天");
        }
    }
}
