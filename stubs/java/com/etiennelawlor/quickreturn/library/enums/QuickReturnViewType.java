/* Stand-in for QuickReturn's com.etiennelawlor.quickreturn.library.enums.QuickReturnViewType. */
package com.etiennelawlor.quickreturn.library.enums;

public enum QuickReturnViewType {
    /**
     * Unlike QuickReturn, FOOTER, BOTH and the other types are absent.
     */
    HEADER
}
