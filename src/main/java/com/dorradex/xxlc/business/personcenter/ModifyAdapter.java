/*
 * Grid adapter offering six preset avatars. Each row loads the image at its position's URL and
 * shows a check mark only on the row whose index matches selectedPosition. A tap in a row holder
 * stores that index and redraws every row. The hosting screen reads the chosen URL through
 * getSelectedUrl.
 */
package com.dorradex.xxlc.business.personcenter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrovio.widget.pull.BaseViewHolder;
import com.dorradex.xxlc.R;
import com.dorradex.xxlc.util.PicUtils;

import java.util.ArrayList;
import java.util.List;

public class ModifyAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private List<Integer> avatarResIds;
    private List<String> avatarUrls;//预设头像的图片url，选中后设为用户头像
    /**
     * -1 means nothing is selected; any other value is an index into avatarUrls.
     */
    private int selectedPosition = -1;
    private Context context;
    public ModifyAdapter(Context context) {
        this.context = context;
        avatarResIds = new ArrayList<>();
        avatarUrls = new ArrayList<>();
        avatarResIds.add(R.mipmap.icon_avart0);
        avatarResIds.add(R.mipmap.icon_avart1);
        avatarResIds.add(R.mipmap.icon_avart2);
        avatarResIds.add(R.mipmap.icon_avart3);
        avatarResIds.add(R.mipmap.icon_avart4);
        avatarResIds.add(R.mipmap.icon_avart5);
        avatarUrls.add("https://res.example/1491660451454.png");
        avatarUrls.add("https://res.example/1491660498206.png");
        avatarUrls.add("https://res.example/1491660518372.png");
        avatarUrls.add("https://res.example/1491660533824.png");
        avatarUrls.add("https://res.example/1491660548596.png");
        avatarUrls.add("https://res.example/1491660561130.png");

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new viewHolder(LayoutInflater.from(context).inflate(
                R.layout.activity_modify_avart_grid_item, viewGroup,false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
         // Position i indexes avatarUrls directly; getItemCount returns that list's size, which
         // keeps i in range.
         PicUtils.loadImage(context,((viewHolder)baseViewHolder).avart,avatarUrls.get(i));
         ((viewHolder)baseViewHolder).checkBox.setVisibility(i==selectedPosition ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return avatarUrls == null ? 0 : avatarUrls.size();
    }

   /**
    * Inner (non-static) class, so a click can write the adapter's selectedPosition and call its
    * notifyDataSetChanged.
    */
   class viewHolder extends BaseViewHolder{

        @BindView(R.id.checkbox)
        ImageView checkBox;
       @BindView(R.id.avartRes)
        ImageView avart;

        public viewHolder(View itemView) {
            super(itemView);
            // Binding here fills checkBox and avart before the adapter's onBindViewHolder casts to
            // this type and uses them.
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void onBindViewHolder(int i) {

        }

        @Override
        public void onItemClick(View view, int i) {
            super.onItemClick(view, i);
            selectedPosition = i;
            // A full refresh is needed because the previously marked row must hide its check as
            // well: tapping 2 and then 4 leaves only row 4 showing the mark.
            notifyDataSetChanged();
        }
    }

    public String getSelectedUrl(){
        // Returns an empty string rather than null when nothing is chosen, and the activity tests
        // for "" to detect that case.
        return selectedPosition != -1 ? avatarUrls.get(selectedPosition) : "";
    }

}
