/*
 * Stand-in for Nuxeo's org.nuxeo.common.xmap.annotation.XNodeList (nuxeo-common is served by no registry here):
 * maps a collection field from repeated XML nodes. Only the members the project uses.
 */
package org.nuxeo.common.xmap.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.METHOD })
public @interface XNodeList {
	/** the node path */
	String value();

	/** the collection type */
	Class type();

	/** the type of the items */
	Class componentType();
}
