/*
 * Stand-in for Nuxeo's org.nuxeo.common.xmap.annotation.XObject (nuxeo-common is served by no registry here):
 * marks a class mapped from an XML element. Only the members the project uses.
 */
package org.nuxeo.common.xmap.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface XObject {
	/** the element name */
	String value() default "";
}
