/*
 * Stand-in for Nuxeo's org.nuxeo.common.xmap.annotation.XNode (nuxeo-common is served by no registry here):
 * maps a field from an XML node or attribute path. Only the members the project uses.
 */
package org.nuxeo.common.xmap.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.METHOD })
public @interface XNode {
	/** the node path, "@name" for an attribute */
	String value() default "";
}
