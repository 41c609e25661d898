/*
 * Stand-in for the heimdall password-rules library (a view listing password rules, each a pattern
 * the password must match), which no registry here serves. Written from the app's calls: a rule
 * is a pattern and the text shown for it.
 */
package com.prolificinteractive.heimdall;

import java.util.regex.Pattern;

public class PasswordRule {

    private final Pattern pattern;
    private final String description;

    public PasswordRule(Pattern pattern, String description) {
        this.pattern = pattern;
        this.description = description;
    }

    public boolean isValid(CharSequence password) {
        return password != null && pattern.matcher(password).matches();
    }

    public String getDescription() {
        return description;
    }
}
