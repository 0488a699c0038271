/*
 * Immutable description of a font fetched from a provider rather than bundled, filled once through
 * the constructor.
 */
package font;

import androidx.core.provider.FontRequest;

/**
 * A font family fetched from a font provider: the request, the fetch strategy and timeout, and
 * the system font family to use meanwhile.
 */
public final class ProviderFontResource extends FontFamilyResource {
    public final FontRequest request;
    /**
     * strategy and timeout together decide whether loading waits for the provider, and for how
     * long.
     */
    public final int strategy;
    public final int timeout;
    public final String systemFontFamilyName;

    public ProviderFontResource(FontRequest request, int strategy, int timeout, String systemFontFamilyName) {
        this.request = request;
        this.strategy = strategy;
        this.timeout = timeout;
        this.systemFontFamilyName = systemFontFamilyName;
    }
}
