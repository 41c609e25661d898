/*
 * Form component contract that adds one step: applying a FormItem's theme.
 */
package com.lorrovia.sdk.ubform.sdk.form;

import com.lorrovia.sdk.ubform.sdk.SdkComponent;
import com.lorrovia.sdk.ubform.sdk.form.model.FormItem;

public interface FormView extends SdkComponent {
    void applyTheme(FormItem formItem);
}
