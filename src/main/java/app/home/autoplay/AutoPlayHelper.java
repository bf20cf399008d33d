/*
 * Starts autoplay of one video in a RecyclerView feed once scrolling stops. The owner records the
 * item count through setVisibleRange and forwards scroll-state changes. On idle, playVisibleVideo
 * finds the first fully visible player that is idle or in error and posts a PlayTask on the
 * handler after 400 ms. Only one task waits at a time, held in pendingPlay. When the task runs it
 * checks that the player's centre is still within topBound and bottomBound, then plays on wifi or
 * asks first on mobile data.
 */
package app.home.autoplay;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Handler;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.wx.lorvotix.R;

public class AutoPlayHelper {
    /**
     * View id looked up inside each child to find its video player.
     */
    public int playerId;
    /**
     * Screen Y limits, both inclusive, that the player's vertical centre must fall between for
     * PlayTask to start it; they are set from the constructor's banner and bottom heights.
     */
    public int topBound;
    public int bottomBound;

    public int firstPosition = START;
    public int lastPosition = START;
    /**
     * Bounds the child scan in playVisibleVideo; while it is still 0 the scan finds nothing, so
     * setVisibleRange must run before any autoplay can happen.
     */
    public int itemCount = START;

    /**
     * The single scheduled PlayTask, or null; it is replaced or cleared so at most one play is
     * queued.
     */
    public PlayTask pendingPlay;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * this helper.
     */
    public Handler handler = new Handler();


    public AutoPlayHelper(int playerId, int bannerHeight, int bottomHeight) {
        this.playerId = playerId;
        topBound = bannerHeight;
        bottomBound = bottomHeight;
    }

    //处理滚动结束事件，并播放视频
    public void onScrollStateChanged(RecyclerView recyclerView, int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            playVisibleVideo(recyclerView);
        }
    }

    //记录可见范围
    public void setVisibleRange(RecyclerView recyclerView, int firstVisibleItem, int lastVisibleItem, int totalItemCount) {
        firstPosition = firstVisibleItem;
        lastPosition = lastVisibleItem;
        itemCount = totalItemCount;
    }

    //找到第一个完全可见的播放器，若未在播放则延迟播放
    public void playVisibleVideo(RecyclerView recyclerView) {
        if (recyclerView == null) return;

        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        GSYBaseVideoPlayer currentPlayer = null;

        boolean targetVisible = false;
        // Walks child indices up to itemCount and skips indices with no child or no player view;
        // the first fully visible player ends the search.
        for (int i = START; i < itemCount; i++) {
            if (layoutManager.getChildAt(i) == null) continue;
            if (layoutManager.getChildAt(i).findViewById(playerId) == null) continue;

            currentPlayer = (GSYBaseVideoPlayer) layoutManager.getChildAt(i).findViewById(playerId);
            //一个播放器完全可见
            Rect rect = new Rect();
            currentPlayer.getLocalVisibleRect(rect);
            int videoHeight = currentPlayer.getHeight();
            // Fully visible means the local visible rect spans the whole height: a 300 px player
            // must report top 0 and bottom 300, while a clipped one reporting top 40 is passed
            // over.
            if (rect.top == START && rect.bottom == videoHeight) {
                // Only an idle or errored player becomes the target; a fully visible player that
                // is already playing still ends the search, so nothing new is scheduled in this
                // pass.
                if (currentPlayer.getCurrentPlayer().getCurrentState() == GSYVideoView.CURRENT_STATE_NORMAL ||
                        currentPlayer.getCurrentPlayer().getCurrentState() == GSYVideoView.CURRENT_STATE_ERROR) {
                    targetVisible = true;
                }
                break;
            }
        }

        //播放可见区域播放
        if (currentPlayer == null || !targetVisible) return;
        //取消已保存的pendingPlay，同一播放器则不重复安排
        if (pendingPlay != null) {
            GSYBaseVideoPlayer nextPlayVideo = pendingPlay.player;
            // The same player is already waiting, so returning keeps its 400 ms delay from
            // restarting on every idle event.
            if (nextPlayVideo == currentPlayer) return;
            handler.removeCallbacks(pendingPlay);
            pendingPlay = null;
        }

        // Reached only when a different player, or none, was pending; the old task was removed
        // from the handler first.
        pendingPlay = new PlayTask(currentPlayer);
        handler.postDelayed(pendingPlay, DELAY_TIME_MS);
    }

    //利用Handler延迟执行播放
    public class PlayTask implements Runnable {

        public GSYBaseVideoPlayer player;

        public PlayTask(GSYBaseVideoPlayer videoPlayer) {
            player = videoPlayer;
        }

        @Override
        public void run() {
            // Clears the slot only if it still holds this task, so a newer scheduled task is not
            // lost.
            if (pendingPlay == this) pendingPlay = null;
            if (player == null) return;
            final int[] location = new int[2];
            player.getLocationOnScreen(location);
            // Example: a player at screen Y 500 with height 300 has its centre at 650, and it
            // plays only when topBound ≤ 650 ≤ bottomBound.
            int videoCenterY = location[1] + player.getHeight() / 2;
            boolean videoCenterVisible = videoCenterY >= topBound && videoCenterY <= bottomBound;
            if (videoCenterVisible) playOrWarn(player, player.getContext());
        }
    }

    //在wifi和移动数据分别处理
    private void playOrWarn(GSYBaseVideoPlayer target, Context context) {
        // On wifi playback starts at once; otherwise the user is asked first.
        if (!CommonUtil.isWifiConnected(context)) {
            showMobileDataDialog(target, context);
        } else {
            target.startPlayLogic();
        }
    }

    //提醒网络状态
    private void showMobileDataDialog(GSYBaseVideoPlayer target, Context context) {
        // With no network at all only a toast is shown and nothing plays.
        if (!NetworkUtils.isAvailable(context)) {
            Toast.makeText(context, context.getResources().getString(R.string.no_net), Toast.LENGTH_LONG).show();
            return;
        }

        final GSYBaseVideoPlayer player = target;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getResources().getString(R.string.tips_not_wifi));
        // Only the confirm button starts playback; the cancel button just closes the dialog.
        builder.setPositiveButton(context.getResources().getString(R.string.tips_not_wifi_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                player.startPlayLogic();
            }
        });
        builder.setNegativeButton(context.getResources().getString(R.string.tips_not_wifi_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private static int START = 0;
    private static long DELAY_TIME_MS = 400L;
}
