/*
 * Contract a component implements to fill in a PrivacyPolicyFragment's injected fields.
 */
package app.fragment;

import com.alberen.contro.fragment.PrivacyPolicyFragment;

public interface PrivacyPolicyFragmentInjector {
    void injectPrivacyPolicyFragment(PrivacyPolicyFragment fragment);
}
