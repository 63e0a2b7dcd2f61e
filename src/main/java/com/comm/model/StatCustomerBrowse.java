/*
 * Holds numeric counters for one date, given as year, month and day strings, grouped under the
 * prefixes pc, web, ios and android, plus pv and uv values for pc, web and total. Every field is
 * set and read through plain accessors with no computation, so any relation between counters, such
 * as a total versus its parts, holds only if whatever fills the object keeps it. The pc and web
 * counters are nullable Long objects while the ios and android counters are primitive long, which
 * changes how an unset value looks to callers.
 */
package com.comm.model;

import com.comm.util.BaseForm;

public class StatCustomerBrowse extends BaseForm {
    /**
     * Nullable Long that stays null until setId is called.
     */
    private Long id;

    /**
     * The date is kept as three separate Strings with no parsing or range check, so values such as
     * "2" and "02" are stored as given and are different strings.
     */
    private String statYear;

    private String statMonth;

    private String statDay;

    /**
     * The pc and web counters are boxed Long, so an unset counter reads back as null rather than
     * 0, and code that sums them must handle null before unboxing.
     */
    private Long pcVideoSys;

    private Long pcVideoSysPlay;

    private Long pcVideoCus;

    private Long pcVideoCusPlay;

    private Long pcDocSys;

    private Long pcDocCus;

    private Long webVideoSys;

    private Long webVideoSysPlay;

    private Long webVideoCus;

    private Long webVideoCusPlay;

    private Long webDocSys;

    private Long webDocCus;

    /**
     * Creation time is kept as text in whatever format the caller supplies; nothing here parses or
     * validates it.
     */
    private String createTime;

    private Long webCaseSys;

    private Long pcCaseSys;

    private Long webTopicSys;

    private Long pcTopicSys;

    private Long pcPv;

    private Long webPv;

    /**
     * totalPv is stored on its own and the class never adds pcPv and webPv: with pcPv 10 and webPv
     * 5, the total reads back 15 only if a caller set it to 15.
     */
    private Long totalPv;

    private Long pcUv;

    private Long webUv;

    /**
     * Like totalPv, totalUv is independent of pcUv and webUv.
     */
    private Long totalUv;
    
    /**
     * The ios and android counters are primitive long, so a fresh object reports 0 for each rather
     * than null, and an unset counter cannot be told apart from a real count of 0.
     */
    private long iosVideoSys;

    private long iosVideoSysPlay;
    
    private long iosDocSys;

    private long iosCaseSys;
    
    private long iosTopicSys;
    
    /**
     * The android counters mirror the ios group field for field, with the same primitive default
     * of 0.
     */
    private long androidVideoSys;

    private long androidVideoSysPlay;
    
    private long androidDocSys;

    private long androidCaseSys;
    
    private long androidTopicSys;

	public long getIosVideoSys() {
		return iosVideoSys;
	}

	/**
	 * The parameter is primitive long, so passing a null Long here throws NullPointerException
	 * during auto-unboxing before the method body runs; every other ios and android setter behaves
	 * the same.
	 */
	public void setIosVideoSys(long iosVideoSys) {
		this.iosVideoSys = iosVideoSys;
	}

	public long getIosVideoSysPlay() {
		return iosVideoSysPlay;
	}

	public void setIosVideoSysPlay(long iosVideoSysPlay) {
		this.iosVideoSysPlay = iosVideoSysPlay;
	}

	public long getIosDocSys() {
		return iosDocSys;
	}

	public void setIosDocSys(long iosDocSys) {
		this.iosDocSys = iosDocSys;
	}

	public long getIosCaseSys() {
		return iosCaseSys;
	}

	public void setIosCaseSys(long iosCaseSys) {
		this.iosCaseSys = iosCaseSys;
	}

	public long getIosTopicSys() {
		return iosTopicSys;
	}

	public void setIosTopicSys(long iosTopicSys) {
		this.iosTopicSys = iosTopicSys;
	}

	/**
	 * Unlike the ios and android getters, getId and the pc and web getters return Long and may
	 * return null.
	 */
	public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getStatYear() {
        return statYear;
    }

    public void setStatYear(String statYear) {
        this.statYear = statYear;
    }

    public String getStatMonth() {
        return statMonth;
    }

    public void setStatMonth(String statMonth) {
        this.statMonth = statMonth;
    }

    public String getStatDay() {
        return statDay;
    }

    public void setStatDay(String statDay) {
        this.statDay = statDay;
    }

    public Long getPcVideoSys() {
        return pcVideoSys;
    }

    public void setPcVideoSys(Long pcVideoSys) {
        this.pcVideoSys = pcVideoSys;
    }

    public Long getPcVideoSysPlay() {
        return pcVideoSysPlay;
    }

    public void setPcVideoSysPlay(Long pcVideoSysPlay) {
        this.pcVideoSysPlay = pcVideoSysPlay;
    }

    public Long getPcVideoCus() {
        return pcVideoCus;
    }

    public void setPcVideoCus(Long pcVideoCus) {
        this.pcVideoCus = pcVideoCus;
    }

    public Long getPcVideoCusPlay() {
        return pcVideoCusPlay;
    }

    public void setPcVideoCusPlay(Long pcVideoCusPlay) {
        this.pcVideoCusPlay = pcVideoCusPlay;
    }

    public Long getPcDocSys() {
        return pcDocSys;
    }

    public void setPcDocSys(Long pcDocSys) {
        this.pcDocSys = pcDocSys;
    }

    public Long getPcDocCus() {
        return pcDocCus;
    }

    public void setPcDocCus(Long pcDocCus) {
        this.pcDocCus = pcDocCus;
    }

    public Long getWebVideoSys() {
        return webVideoSys;
    }

    public void setWebVideoSys(Long webVideoSys) {
        this.webVideoSys = webVideoSys;
    }

    public Long getWebVideoSysPlay() {
        return webVideoSysPlay;
    }

    public void setWebVideoSysPlay(Long webVideoSysPlay) {
        this.webVideoSysPlay = webVideoSysPlay;
    }

    public Long getWebVideoCus() {
        return webVideoCus;
    }

    public void setWebVideoCus(Long webVideoCus) {
        this.webVideoCus = webVideoCus;
    }

    public Long getWebVideoCusPlay() {
        return webVideoCusPlay;
    }

    public void setWebVideoCusPlay(Long webVideoCusPlay) {
        this.webVideoCusPlay = webVideoCusPlay;
    }

    public Long getWebDocSys() {
        return webDocSys;
    }

    public void setWebDocSys(Long webDocSys) {
        this.webDocSys = webDocSys;
    }

    public Long getWebDocCus() {
        return webDocCus;
    }

    public void setWebDocCus(Long webDocCus) {
        this.webDocCus = webDocCus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Long getWebCaseSys() {
        return webCaseSys;
    }

    public void setWebCaseSys(Long webCaseSys) {
        this.webCaseSys = webCaseSys;
    }

    public Long getPcCaseSys() {
        return pcCaseSys;
    }

    public void setPcCaseSys(Long pcCaseSys) {
        this.pcCaseSys = pcCaseSys;
    }

    public Long getWebTopicSys() {
        return webTopicSys;
    }

    public void setWebTopicSys(Long webTopicSys) {
        this.webTopicSys = webTopicSys;
    }

    public Long getPcTopicSys() {
        return pcTopicSys;
    }

    public void setPcTopicSys(Long pcTopicSys) {
        this.pcTopicSys = pcTopicSys;
    }

    public Long getPcPv() {
        return pcPv;
    }

    public void setPcPv(Long pcPv) {
        this.pcPv = pcPv;
    }

    public Long getWebPv() {
        return webPv;
    }

    public void setWebPv(Long webPv) {
        this.webPv = webPv;
    }

    public Long getTotalPv() {
        return totalPv;
    }

    public void setTotalPv(Long totalPv) {
        this.totalPv = totalPv;
    }

    public Long getPcUv() {
        return pcUv;
    }

    public void setPcUv(Long pcUv) {
        this.pcUv = pcUv;
    }

    public Long getWebUv() {
        return webUv;
    }

    public void setWebUv(Long webUv) {
        this.webUv = webUv;
    }

    public Long getTotalUv() {
        return totalUv;
    }

    public void setTotalUv(Long totalUv) {
        this.totalUv = totalUv;
    }

	/**
	 * Returns 0 for a new object, because the primitive field has no null state.
	 */
	public long getAndroidVideoSys() {
		return androidVideoSys;
	}

	public void setAndroidVideoSys(long androidVideoSys) {
		this.androidVideoSys = androidVideoSys;
	}

	public long getAndroidVideoSysPlay() {
		return androidVideoSysPlay;
	}

	public void setAndroidVideoSysPlay(long androidVideoSysPlay) {
		this.androidVideoSysPlay = androidVideoSysPlay;
	}

	public long getAndroidDocSys() {
		return androidDocSys;
	}

	public void setAndroidDocSys(long androidDocSys) {
		this.androidDocSys = androidDocSys;
	}

	public long getAndroidCaseSys() {
		return androidCaseSys;
	}

	public void setAndroidCaseSys(long androidCaseSys) {
		this.androidCaseSys = androidCaseSys;
	}

	public long getAndroidTopicSys() {
		return androidTopicSys;
	}

	public void setAndroidTopicSys(long androidTopicSys) {
		this.androidTopicSys = androidTopicSys;
	}
    
    
}
