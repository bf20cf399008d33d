package speech;

/**
 * 合成状态
 */
public interface SpeechState {

    int STATE_IDLE = 0; // 空闲
    int STATE_BUSY = 1; // 忙
    int STATE_DONE = 2; // 结束
    /**
     * Same value as STATE_DONE, so a check for one also matches the other.
     */
    int STATE_READY = 2; // 可播放
}
