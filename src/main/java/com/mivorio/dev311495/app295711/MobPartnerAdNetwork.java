/*
 * Has a private constructor and no members, so nothing outside can instantiate it.
 */
package com.mivorio.dev311495.app295711;

/**
 * Stand-in for the MobPartner ad network's panel, an outside service that is
 * not rebuilt here. AdManager only declares fields and locals of this type and never creates one.
 */
public final class MobPartnerAdNetwork {
    private MobPartnerAdNetwork() {
    }
}
