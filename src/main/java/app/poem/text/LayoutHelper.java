package app.poem.text;

public final class LayoutHelper {
}
