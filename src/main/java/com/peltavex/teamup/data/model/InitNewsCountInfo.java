/*
 * Plain holder of seven integer counters, all starting at zero, with no logic beyond getters and
 * setters. The paired JSON mapper fills the counters through the setters from keys of the same
 * names, and reads them back through the getters when writing.
 */
package com.peltavex.teamup.data.model;

public class InitNewsCountInfo {
    private int newsgroup = 0;
    private int chat = 0;
    private int informfeed = 0;
    private int note = 0;
    private int vote = 0;
    private int todo = 0;
    private int schedule = 0;

    public int getNewsgroup() {
        return newsgroup;
    }

    public void setNewsgroup(int newsgroup) {
        this.newsgroup = newsgroup;
    }

    public int getChat() {
        return chat;
    }

    public void setChat(int chat) {
        this.chat = chat;
    }

    public int getInformfeed() {
        return informfeed;
    }

    public void setInformfeed(int informfeed) {
        this.informfeed = informfeed;
    }

    public int getNote() {
        return note;
    }

    public void setNote(int note) {
        this.note = note;
    }

    public int getVote() {
        return vote;
    }

    public void setVote(int vote) {
        this.vote = vote;
    }

    public int getTodo() {
        return todo;
    }

    public void setTodo(int todo) {
        this.todo = todo;
    }

    public int getSchedule() {
        return schedule;
    }

    public void setSchedule(int schedule) {
        this.schedule = schedule;
    }
}
