// Stand-in for the channel SDK.
package cn.gundam.sdk.shell.even;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Subscribe {
	int event();
}
