/*
 * Holds one check question for the re-check screen: its id, type, name, a seq string and the
 * answer lines it offers. On submit, the activity reads optionLine and copies this optionId into a
 * result for each checked line.
 */
package com.caldanor.iscp.lmsm.opt.allalia.obderen.bean;

import java.util.List;

public class ObdeRenOption {
    public String optionId;

    public String optionType;

    public String optionName;

    public String seq;

    /**
     * Must be non-null by submit time, because the submit handler loops over it with no null
     * check. An empty list adds no results.
     */
    public List<ObdeRenOptionLine> optionLine;

    public String getOptionId() {
        return optionId;
    }

    public List<ObdeRenOptionLine> getOptionLine() {
        return optionLine;
    }

    public String getOptionName() {
        return optionName;
    }

    public String getOptionType() {
        return optionType;
    }

    public String getSeq() {
        return seq;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public void setOptionLine(List<ObdeRenOptionLine> optionLine) {
        this.optionLine = optionLine;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public void setOptionType(String optionType) {
        this.optionType = optionType;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }
}
