/*
 * Stand-in for the heimdall password-rules library, which no registry here serves: the rule type
 * under the name the older screens use (see PasswordRule).
 */
package com.prolificinteractive.heimdall;

import java.util.regex.Pattern;

public class c_2 extends PasswordRule {

    public c_2(Pattern pattern, String description) {
        super(pattern, description);
    }
}
