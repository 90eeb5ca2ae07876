/*
 * Marks an entity field as a database column with its name, a primary-key flag and an order.
 * Runtime retention lets reflection read these values while the app runs.
 */
package com.caldanor.iscp.lmsm.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface DBColumn {

    /**
     * 属性名称
     * @return 字段名称
     */
    String name();

    /**
     * 是否为主键
     * @return 是否为主键
     */
    boolean primaryKey() default false;

    /**
     * 默认字段顺序
     */
    int DEFAULT_ORDER = 0;

    /**
     * 字段顺序
     * @return 字段顺序
     */
    int order() default DEFAULT_ORDER;
}
