package app.poem.icon;

/** A labelled point on the forgetting curve chart. */
public final class ChartLabel {
  public final String text;
  /**
   * position is a 0..1 fraction of plot width; percent is on a 0..100 scale.
   */
  public final float position;
  public final float percent;

  public ChartLabel(String text, float position, float percent) {
    this.text = text;
    this.position = position;
    this.percent = percent;
  }
}
