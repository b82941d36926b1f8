package vn.ua.messenger.ui;

public abstract class VoiceKt {

  /**
   * @param millisecond 毫秒
   * @return 格式后的 分:秒
   */
  public static final String formatDur(long millisecond) {
    // 125000 ms gives "2:05"; minutes never wrap, so 3600000 gives "60:00".
    return String.format("%d:%02d", millisecond / 60000, millisecond / 1000 % 60);
  }
}
