package font;

/** A font family read from font XML: a downloadable font (ProviderFontResource) or font files (FontFamilyFiles). */
public abstract class FontFamilyResource {
}
