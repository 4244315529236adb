/*
 * Shared keys and type codes. TYPE_ALIAS and TYPE_LABEL select the branch in register and
 * unregister, and the UNIQUE_ strings name stored identifiers used in registration and reporting.
 */
package com.lorrilio.lifes.talvolix.override.push.base;

public interface Constant {
    /**
     * 类型：别名{@value}
     */
    int TYPE_ALIAS = 0;
    /**
     * 类型：标签{@value}
     */
    int TYPE_LABEL = 1;
    /**
     * 匹配服务器别名{@value}
     */
    String MATCH_SERVER = "match_server";
    /**
     * 唯一标识(别名){@value}
     */
    String UNIQUE_ALIAS = "unique_alias";
    /**
     * 唯一标识(标签){@value}
     */
    String UNIQUE_LABEL = "unique_label";
    /**
     * 唯一标识(令牌){@value}
     */
    String UNIQUE_TOKEN = "unique_token";
}
