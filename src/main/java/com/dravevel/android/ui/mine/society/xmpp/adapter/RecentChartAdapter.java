/*
 * Binds recent-chat entries to item_recent_chart rows and attaches one shared click listener to
 * each row. setNoticeList only swaps the list reference and does not refresh anything, so the
 * owner must notify the adapter. getView builds a User for each row and tags it on the content
 * view, so the listener can find the contact from the clicked row.
 */
package com.dravevel.android.ui.mine.society.xmpp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravevel.android.ui.mine.society.xmpp.entity.ChartHisBean;
import com.dravevel.android.ui.mine.society.xmpp.entity.User;
import com.dravevel.common.pingshan.R;

import java.util.List;

/**
 * Recent chats: per contact the avatar, name, time and text of the last message and the unread
 * count. The message text view carries the contact as a User (jid, name, avatar), which the row
 * click listener reads to open the chat.
 */
public class RecentChartAdapter extends BaseAdapter {

    private final Context context;
    private List<ChartHisBean> noticeList;
    /**
     * Shared by all rows; rows bound before it is set keep a null listener until they are bound
     * again.
     */
    private View.OnClickListener onClickListener;

    public RecentChartAdapter(Context context, List<ChartHisBean> noticeList) {
        this.context = context;
        this.noticeList = noticeList;
    }

    public void setNoticeList(List<ChartHisBean> noticeList) {
        this.noticeList = noticeList;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows; getItem and getView expect a non-null list.
        return noticeList == null ? 0 : noticeList.size();
    }

    @Override
    public Object getItem(int position) {
        return noticeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; every field below is set again, so no old values show
        // through.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_recent_chart, parent, false);
        }
        ChartHisBean bean = noticeList.get(position);
        ImageView icon = (ImageView) convertView.findViewById(R.id.recent_chart_icon);
        TextView name = (TextView) convertView.findViewById(R.id.recent_chart_name);
        TextView time = (TextView) convertView.findViewById(R.id.recent_chart_time);
        TextView content = (TextView) convertView.findViewById(R.id.new_content);
        TextView unread = (TextView) convertView.findViewById(R.id.recent_chart_unread);

        // The sender jid is shown when no nick name is set, and the same label goes into the User.
        String shownName = bean.getNickName() != null ? bean.getNickName() : bean.getFrom();
        if (bean.getIcon() != null) {
            icon.setImageBitmap(bean.getIcon());
        } else {
            icon.setImageResource(R.mipmap.mine_head_default);
        }
        name.setText(shownName);
        time.setText(bean.getNoticeTime());
        content.setText(bean.getContent());
        // A null sum counts as 0 and hides the badge. Counts above 99 are capped, so 150 shows
        // 99+.
        int count = bean.getNoticeSum() == null ? 0 : bean.getNoticeSum();
        unread.setText(count > 99 ? "99+" : String.valueOf(count));
        unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);

        // A new User is built on each bind from the current entry, so a recycled row's tag always
        // matches what it shows.
        User user = new User();
        user.setJID(bean.getFrom());
        user.setName(shownName);
        user.setIcon(bean.getIcon());
        content.setTag(user);
        // Set again on each bind so recycled rows keep the current listener.
        convertView.setOnClickListener(onClickListener);
        return convertView;
    }
}
