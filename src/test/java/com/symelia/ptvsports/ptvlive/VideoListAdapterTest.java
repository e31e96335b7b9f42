/*
 * Builds three VideoDetail items, binds them to a VideoListAdapter inside a ListView, and checks
 * row text for a fresh row and a recycled one, and that recycling keeps both the view and its tag.
 */
package com.symelia.ptvsports.ptvlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.symelia.ptvsports.ptvlive.adapters.VideoListAdapter;
import com.symelia.ptvsports.ptvlive.model.VideoDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** One numbered row_item a video, and recycled rows keep their holder. */
@RunWith(RobolectricTestRunner.class)
public class VideoListAdapterTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsNumberedRowsAndReusesRecycledOnes() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<VideoDetail> videos = new ArrayList<>();
        for (String name : new String[] {"PTV Sports", "Ten Sports", "Geo Super"}) {
            VideoDetail video = new VideoDetail();
            video.setVideoName(name);
            videos.add(video);
        }
        ListView list = new ListView(context);
        VideoListAdapter adapter = new VideoListAdapter(videos, context);
        list.setAdapter(adapter);
        assertEquals(3, adapter.getCount());

        View first = adapter.getView(0, null, list);
        // Numbering is position plus one with a dot, so position 0 shows "1.".
        assertEquals("1.", text(first, R.id.textView_channel_numbering));
        assertEquals("PTV Sports", text(first, R.id.channel_name));

        // The adapter keeps its view holder in the row's tag.
        Object holder = first.getTag();
        // Passing the first row as the recycled view for position 2 must return that same view,
        // with the same holder, rewritten to show "3." and the third name.
        View recycled = adapter.getView(2, first, list);
        assertSame(first, recycled);
        assertSame(holder, recycled.getTag());
        assertEquals("3.", text(recycled, R.id.textView_channel_numbering));
        assertEquals("Geo Super", text(recycled, R.id.channel_name));
    }
}
