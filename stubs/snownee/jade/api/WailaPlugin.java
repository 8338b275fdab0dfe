// Stand-in for Jade's mark of a plugin class.
package snownee.jade.api;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface WailaPlugin {
}
