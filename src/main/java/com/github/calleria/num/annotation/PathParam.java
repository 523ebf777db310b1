/*
 * Annotation for method parameters that holds one required string and stays visible to reflection
 * at runtime.
 */
package com.github.calleria.num.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 路径参数注解，用于标注方法参数
 * 
 */
@Target({ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface PathParam {
    // No default, so every use must give a string.
    String value();
}
