/*
 * Treats each submenu item's id as an index into the ActivityChooserModel for the provider's
 * history file, and that model starts the activity with the provider's context. The click is
 * always reported as handled.
 */
package com.mivorio.dev311495.app295711;

import com.actionbarsherlock.view.MenuItem;

/**
 * The share submenu's items: the item with id i starts the model's activity i.
 */
final class ItemClickListener implements MenuItem.OnMenuItemClickListener {
    final ShareActionProvider provider;

    ItemClickListener(ShareActionProvider provider) {
        this.provider = provider;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        ActivityChooserModel.get(this.provider.context, this.provider.historyFileName).startActivity(this.provider.context, item.getItemId());
        return true;
    }
}
