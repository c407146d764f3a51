/*
 * Supplies the cells of a keypad grid from a list of maps, reading each key's label from its
 * "name" entry. Views are recycled through a ViewHolder stored as the view's tag. Position 9 gets
 * a flat grey label, and position 11 hides the label and shows a separate delete layout. Every
 * other position shows its label on the layout's own background.
 */
package com.dorradex.xxlc.widget.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorradex.xxlc.R;

import java.util.ArrayList;
import java.util.Map;

public class KeyBoardAdapter extends BaseAdapter {

	// 上下文
	private Context mContext;
	private ArrayList<Map<String, String>> items;
	
	public KeyBoardAdapter(Context context,ArrayList<Map<String, String>> items) {
		mContext = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// A view is inflated only when no recycled one is given, so the holder lookups below
			// run once per cell view rather than on every bind.
			convertView = View.inflate(mContext, R.layout.grid_item_virtual_keyboard, null); // 将布局文件通过View实例化
			holder = new ViewHolder();
			holder.keyView = (TextView) convertView.findViewById(R.id.btn_keys);
			// The layout's own background is saved per view, so a recycled cell that last served
			// position 9 or 11 can get it back in the default branch.
			holder.keyBackground = holder.keyView.getBackground();
			holder.deleteView = (RelativeLayout) convertView.findViewById(R.id.imgDelete);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Positions are fixed slots rather than read from the data, and the map at position 11 is
		// never read, so its "name" value has no effect.
		if (position == 9) {
			// 第10个item使用单独的背景色
			holder.deleteView.setVisibility(View.INVISIBLE);
			holder.keyView.setVisibility(View.VISIBLE);
			holder.keyView.setText(items.get(position).get("name"));
			holder.keyView.setBackgroundColor(Color.parseColor("#CBCFD5"));

		} else if (position == 11) {
			// The label gets the delete image as its background but is then made invisible, so
			// what the user sees at this slot is the separate delete layout.
			holder.keyView.setBackgroundResource(R.mipmap.delete);
			holder.deleteView.setVisibility(View.VISIBLE);
			holder.keyView.setVisibility(View.INVISIBLE);
		} else {
			holder.deleteView.setVisibility(View.INVISIBLE);
			holder.keyView.setVisibility(View.VISIBLE);
			// Needed because recycling can hand this cell a view still carrying the grey colour or
			// delete image from another slot.
			holder.keyView.setBackgroundDrawable(holder.keyBackground);
			holder.keyView.setText(items.get(position).get("name"));
		}

		return convertView;
	}

	public final class ViewHolder {
		public TextView keyView;
		public Drawable keyBackground;
		public RelativeLayout deleteView;
	}

}
