/*
 * Holds five strings read from a JSON object; fromJson never leaves a field null.
 */
package app.pdf;

import com.google.gson.JsonObject;
import com.health.aimanager.iwenyan.models.JsonUtil;

public final class TranslationResult {
  public final String answer;
  public final String grade;
  public final String original;
  public final String source;
  public final String translation;

  /**
   * Parameter order (original, source, grade, answer, translation) differs from field order, so
   * positional callers must follow this signature.
   */
  public TranslationResult(
      String original, String source, String grade, String answer, String translation) {
    this.original = original;
    this.source = source;
    this.grade = grade;
    this.answer = answer;
    this.translation = translation;
  }

  /** Reads the fields from JSON; missing values become empty strings. */
  public static TranslationResult fromJson(JsonObject json) {
    // The answer comes from "answer", or from "meaning" only when "answer" yields null; the
    // translation is read from the "trans" key.
    String answer = JsonUtil.getStringValue(json, "answer");
    if (answer == null) {
      answer = JsonUtil.getStringValue(json, "meaning");
    }
    String original = JsonUtil.getStringValue(json, "original");
    String source = JsonUtil.getStringValue(json, "source");
    String grade = JsonUtil.getStringValue(json, "grade");
    String translation = JsonUtil.getStringValue(json, "trans");
    return new TranslationResult(
        original == null ? "" : original,
        source == null ? "" : source,
        grade == null ? "" : grade,
        answer == null ? "" : answer,
        translation == null ? "" : translation);
  }
}
