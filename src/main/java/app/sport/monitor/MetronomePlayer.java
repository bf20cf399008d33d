/*
 * Plays a beat sound repeatedly at a set tempo on the main thread. startBeat turns bpm into an
 * interval and plays the sound once. Each time the sound completes, message 1 is posted after that
 * interval, and the handler replays the sound unless the player is paused. pause and resume toggle
 * the paused flag and cancel any pending beat. release frees the player and sets the interval to
 * 0, which stops the completion listener from scheduling further beats.
 */
package app.sport.monitor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.tencent.bugly.crashreport.CrashReport;
import com.wx.lorvotix.R;

/**
 * 简易节拍器
 */
@MainThread
@SuppressLint("HandlerLeak")
public class MetronomePlayer {
    public boolean started;
    public MediaPlayer  player;
    public Handler beatHandler;
    public long intervalMillis;
    public boolean paused;

    public MetronomePlayer() {
        started=false;
        paused=true;
        // The no-argument Handler binds to the constructing thread's Looper, so beats are replayed
        // on that thread.
        beatHandler=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                int what=msg.what;
                switch (what){
                    case 1:
                        // Drops a beat that was already queued before pause set the flag.
                        if(!paused){
                            startPlayer();
                        }
                        break;
                }
            }
        };
    }

    public void release(){
        if(beatHandler!=null){
            beatHandler.removeMessages(1);
        }
        if(player!=null){
            if(player.isPlaying()){
                player.stop();
            }
            player.release();
            player=null;
        }
        intervalMillis=0;
        started=false;
    }

    public void createPlayer(@NonNull Context context){
        try{
            // If create returns null, the listener call throws, the exception is reported, and
            // player stays null.
            player=MediaPlayer.create(context.getApplicationContext(), R.raw.beat);
            // 一拍播放完后，按间隔发送下一拍
            player.setOnCompletionListener(mp -> {
                if(beatHandler!=null && intervalMillis>0){
                    // The delay counts from the end of the sound, so the actual beat period is the
                    // sound's length plus the interval.
                    beatHandler.sendEmptyMessageDelayed(1,intervalMillis);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
    }

    public void resume(){
        // Has no effect until startBeat has run; a beat plays at once instead of waiting for the
        // interval.
        if(started){
            paused=false;
            startPlayer();
        }
    }

    public void pause(){
        if(started){
            paused=true;
            if(beatHandler!=null){
                beatHandler.removeMessages(1);
            }
            if(player!=null && player.isPlaying()){
                player.pause();
            }
        }
    }

    public void startBeat(@NonNull Context context, int bpm) {
        if (bpm > 0) {
            started=true;
            paused=false;
            // Integer milliseconds per beat, e.g. 120 bpm gives 60000/120 = 500 ms.
            intervalMillis = 60 * 1000 / bpm;
            if(beatHandler!=null){
                // Clears any beat queued at the old tempo so it cannot fire alongside the
                // restarted one.
                beatHandler.removeMessages(1);
            }
            if (player==null) {
                createPlayer(context);
            }else if(player.isPlaying()){
                player.stop();
                try {
                    player.prepare();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if(player!=null){
                player.start();
            }
        }
    }

    private void startPlayer(){
        if(player!=null){
            player.start();
        }
    }
}
