/*
 * Lists InverstPlus items, each either a coupon with couponType 2 (amount shown with %) or a red
 * packet (any other type, amount shown in 元), and lets the user tick at most one of each kind. The
 * two picks live in static fields. The constructor sets them, and each row's checkbox listener
 * updates them, so every SelectAdapter instance shares them and they outlive the adapter. Each tap
 * updates a pick and calls notifyDataSetChanged, so every visible row runs bind again and redraws
 * its checkbox against the new pick.
 */
package com.dorradex.xxlc.business.tabproject;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrovio.util.DateUtil;
import com.belrovio.util.StringUtils;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.bean.InverstPlus;

import java.util.List;

public   class SelectAdapter extends RecyclerView.Adapter<SelectAdapter.ViewHolder> {
        private InvestDetailActivity activity;
        private List<InverstPlus> plusList;
        private LayoutInflater mInflater;
        /**
         * Static, so the constructor's assignment through this replaces the pick for every
         * instance; null means no coupon of this kind is chosen.
         */
        static public InverstPlus selectedRateCoupon;
        static public InverstPlus selectedRedpack;
        /**
         * activity supplies the format strings used in bind and the context for the
         * LayoutInflater; plusList may be null, which getItemCount treats as an empty list.
         */
        public SelectAdapter(InvestDetailActivity activity, List<InverstPlus> plusList, InverstPlus selectedRateCoupon, InverstPlus selectedRedpack) {
            this.activity = activity;
            this.plusList = plusList;
            this.selectedRateCoupon = selectedRateCoupon;
            this.selectedRedpack = selectedRedpack;
            mInflater =  LayoutInflater.from(activity);
        }

        @Override
        public void onBindViewHolder( SelectAdapter.ViewHolder holder, int position) {
            bindItem(holder, position);
        }

        @Override
        public  SelectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
        }

        @Override
        public int getItemCount() {
            return  plusList == null ? 0 :  plusList.size();
        }

        public SelectAdapter.ViewHolder buildViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
            // only so the item root's layout params are resolved.
            View view = mInflater.inflate( R.layout.activity_inverst_plus_item, parent, false);
            SelectAdapter.ViewHolder holder = new SelectAdapter.ViewHolder(view);
            return holder;
        }

        public void bindItem(ViewHolder holder, int position) {
            holder.bind(plusList.get(position));
        }

        /**
         * Declared as an inner class rather than static so bind can reach the owning adapter's
         * activity, its static picks and notifyDataSetChanged.
         */
        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private ImageView imgType;
            private ImageView checkbox;
            private TextView plusName, plusInvalidate, plusAmout;
            private InverstPlus plus;

            public ViewHolder(View view) {
                super(view);
                imgType = ((ImageView) view.findViewById(R.id.img_type));
                checkbox = ((ImageView) view.findViewById(R.id.checkbox));
                plusName = ((TextView) view.findViewById(R.id.plus_name));
                plusInvalidate = ((TextView) view.findViewById(R.id.plus_invalidate));
                plusAmout = ((TextView) view.findViewById(R.id.plus_amout));

            }

            @Override
            public void onClick(View v) {

            }

            /**
             * Rows are recycled, so each branch sets the icon, enabled state and checkbox image
             * again, and plusInvalidate starts from a fresh setText before any rule lines are
             * appended.
             */
            public void bind(final InverstPlus plus) {
                this.plus = plus;
                // The expiry passed to DateUtil.formatDate is expiredTime / 1000, e.g.
                // 1500000000000 becomes 1500000000.
                plusInvalidate.setText(String.format(activity.getString(R.string.invest_plus_invlidate2), DateUtil.formatDate(plus.expiredTime / 1000L)));
                if (plus.couponType == 2) {
                    plusName.setText("加息券");
                    plusAmout.setText(StringUtils.formatMoney(Double.valueOf(plus.amount)) + "%");
                    if (!StringUtils.isEmpty(plus.maxAmount)) {
                        plusInvalidate.append("\n" + String.format(activity.getString(R.string.coupon_rule3), plus.maxAmount));
                    }
                    // The day rule starts a new line when there is no amount rule and follows a
                    // semicolon when there is one; when maxDay is 0 neither form is added.
                    if (StringUtils.isEmpty(plus.maxAmount) && plus.maxDay != 0) {
                        plusInvalidate.append("\n" + String.format(activity.getString(R.string.coupon_rule4), plus.maxDay + ""));
                    } else if (!StringUtils.isEmpty(plus.maxAmount) && plus.maxDay != 0) {
                        plusInvalidate.append(";" + String.format(activity.getString(R.string.coupon_rule4), plus.maxDay + ""));
                    }
                    // isAvailable 1 gives the normal icon and an enabled checkbox. Any other value
                    // gives the second icon and a disabled checkbox, and a disabled view does not
                    // fire the click listener set below.
                    if (plus.isAvailable == 1) {
                        imgType.setImageResource(R.mipmap.icon_pro_jiaxi);
                        checkbox.setEnabled(true);
                    } else {
                        imgType.setImageResource(R.mipmap.icon_pro_jiaxi2);
                        checkbox.setEnabled(false);
                    }
                    // The pick is matched by id, not by object identity, so an item with the same
                    // id from a reloaded list still shows as checked.
                    if (selectedRateCoupon != null && selectedRateCoupon.id == plus.id) {
                        checkbox.setImageResource(R.mipmap.icon_box_checked);
                    } else {
                        checkbox.setImageResource(R.mipmap.icon_box_unchecked);
                    }
                } else {
                    plusName.setText("红包");
                    plusAmout.setText(StringUtils.formatMoney(Double.valueOf(plus.amount)) + "元");
                    // Red packet rules come in three forms: cycle only, amount only on its own
                    // line, or both in one string. The cycle-only and combined texts are appended
                    // directly after the expiry, without a newline. With cycle 0 and an empty
                    // amount nothing is added.
                    if (plus.requireItemCycle != 0 && StringUtils.isEmpty(plus.requireAmount)) {
                        plusInvalidate.append(String.format(activity.getString(R.string.redpack_rule2), plus.requireItemCycle + ""));
                    }
                    if (plus.requireItemCycle == 0 && !StringUtils.isEmpty(plus.requireAmount)) {
                        plusInvalidate.append("\n" + String.format(activity.getString(R.string.redpack_rule3), plus.requireAmount + ""));
                    }
                    if (plus.requireItemCycle != 0 && !StringUtils.isEmpty(plus.requireAmount) ) {
                        plusInvalidate.append(String.format(activity.getString(R.string.redpack_rule4), plus.requireAmount, plus.requireItemCycle));
                    }
                    if (plus.isAvailable == 1) {
                        imgType.setImageResource(R.mipmap.icon_pro_redpack);
                        checkbox.setEnabled(true);
                    } else {
                        imgType.setImageResource(R.mipmap.icon_pro_redpack2);
                        checkbox.setEnabled(false);
                    }
                    if (selectedRedpack != null && selectedRedpack.id == plus.id) {
                        checkbox.setImageResource(R.mipmap.icon_box_checked);
                    } else {
                        checkbox.setImageResource(R.mipmap.icon_box_unchecked);
                    }
                }
                // A new listener is set on every bind and replaces the one from the row's previous
                // item, so the captured plus always matches the row on screen.
                checkbox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (plus.couponType == 2) {
                            // Tapping the current pick clears it, and tapping another item of the
                            // same kind replaces it, so at most one coupon and one red packet are
                            // picked at a time.
                            if (selectedRateCoupon != null && plus.id == selectedRateCoupon.id) {
                                checkbox.setImageResource(R.mipmap.icon_box_unchecked);
                                selectedRateCoupon = null;
                            } else {
                                selectedRateCoupon = plus;
                                checkbox.setImageResource(R.mipmap.icon_box_checked);
                            }
                        } else {
                            if (selectedRedpack != null && plus.id == selectedRedpack.id) {
                                checkbox.setImageResource(R.mipmap.icon_box_unchecked);
                                selectedRedpack = null;
                            } else {
                                selectedRedpack = plus;
                                checkbox.setImageResource(R.mipmap.icon_box_checked);
                            }
                        }
                        // Refreshes every row because the row of the previous pick, which may be
                        // anywhere in the list, must switch to unchecked.
                        notifyDataSetChanged();

                    }
                });
            }
        }
    }
