/*
 * Holds one path command and, through toPath, draws an array of commands into an
 * android.graphics.Path. toPath writes the commands back into path-data text and lets androidx's
 * PathParser parse and draw them.
 */
package path;

import android.graphics.Path;

import androidx.core.graphics.PathParser;

/** One command of SVG path data: its letter (type) and numbers (params). */
public final class BaselineProfiles {
    public char type;
    public float[] params;

    /** Adds the commands to path, as {@link PathParser#nodesToPath} draws them. */
    public static void toPath(BaselineProfiles[] nodes, Path path) {
        // For example, 'M' with {0, 0} and 'L' with {10, 5} produce "M0.0,0.0L10.0,5.0". A node
        // whose params is null throws NullPointerException.
        StringBuilder pathData = new StringBuilder();
        for (BaselineProfiles node : nodes) {
            pathData.append(node.type);
            for (int i = 0; i < node.params.length; i++) {
                if (i > 0) {
                    pathData.append(',');
                }
                pathData.append(node.params[i]);
            }
        }
        PathParser.nodesToPath(PathParser.createNodesFromPathData(pathData.toString()), path);
    }
}
