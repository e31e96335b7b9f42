/*
 * ListView adapter that shows each VideoDetail as a numbered row holding the video name, and
 * reuses row views through a ViewHolder stored as the view tag. The constructor keeps the given
 * list and also a separate copy in filteredVideos. getCount, getItem and getView all read from
 * videos, so changing filteredVideos does not change what is shown.
 */
package com.symelia.ptvsports.ptvlive.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.symelia.ptvsports.ptvlive.R;
import com.symelia.ptvsports.ptvlive.model.VideoDetail;

import java.util.ArrayList;

public final class VideoListAdapter extends BaseAdapter
{
    public ArrayList<VideoDetail> filteredVideos;
    public ArrayList<VideoDetail> videos;
    
    Context context;
    
    /**
     * The list is kept by reference, so later changes to videoList appear after
     * notifyDataSetChanged.
     */
    public VideoListAdapter(ArrayList<VideoDetail> videoList, Context context)
    {
        videos = videoList;
        this.context = context;
        filteredVideos = new ArrayList<>();
        filteredVideos.addAll(videos);
    }
    
    @Override
    public final int getCount()
    {
        return videos.size();
    }
    
    @Override
    public final Object getItem(int position)
    {
        return videos.get(position);
    }
    
    @Override
    public final long getItemId(int position)
    {
        // Row ids are not used, and every position reports 0.
        return 0L;
    }
    
    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        View rowView;
        // A null convertView means no recycled row is available, so a new row is inflated and its
        // two TextViews are cached in the tag. Recycled rows reuse that holder instead of calling
        // findViewById again.
        if (convertView == null)
        {
            holder = new ViewHolder();
            rowView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_item, parent, false);
            holder.channelName = rowView.findViewById(R.id.channel_name);
            holder.channelNumber = rowView.findViewById(R.id.textView_channel_numbering);
            rowView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder)convertView.getTag();
            rowView = convertView;
        }
        // Numbering is 1-based: position 0 shows "1." and position 4 shows "5.".
        holder.channelNumber.setText(position + 1 + ".");
        holder.channelName.setText(videos.get(position).getVideoName());
        return rowView;
    }
    
    static final class ViewHolder
    {
        TextView channelName;
        TextView channelNumber;
    }
}
