/*
 * Bundles one list of SyncCo and one list of SyncHandover records. Each list stays null until set
 * and is stored by reference.
 */
package com.caldanor.iscp.lmsm.opt.allalia.custlist.bean;

import java.util.List;

public class SyncResponseData {
    private List<SyncCo> syncCo;
    private List<SyncHandover> syncHandover;

    /**
     * The accessor names use syncCoList and syncHandoverList while the fields are syncCo and
     * syncHandover, so field-based mapping and bean-property mapping see different keys.
     */
    public List<SyncCo> getSyncCoList() {
        return syncCo;
    }

    public void setSyncCoList(List<SyncCo> syncCoList) {
        this.syncCo = syncCoList;
    }

    public List<SyncHandover> getSyncHandoverList() {
        return syncHandover;
    }

    public void setSyncHandoverList(List<SyncHandover> syncHandoverList) {
        this.syncHandover = syncHandoverList;
    }
}
