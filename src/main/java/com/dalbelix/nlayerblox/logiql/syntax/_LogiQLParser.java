package com.dalbelix.nlayerblox.logiql.syntax;

import com.dalbelix.nlayerblox.Message;
import com.dalbelix.nlayerblox.SyntaxException;

import java.io.File;
import java.util.Stack;

class _LogiQLParser extends java_cup.runtime.lr_parser {

    public _LogiQLParser() {
    }

    public _LogiQLParser(java_cup.runtime.Scanner s) {
        super(s);
    }

    public _LogiQLParser(java_cup.runtime.Scanner s, java_cup.runtime.SymbolFactory sf) {
        super(s, sf);
    }

    protected static final short _production_table[][] =
            unpackFromStrings(new String[] { "" });

    public short[][] production_table() {
        return _production_table;
    }

    protected static final short _action_table[][] =
            unpackFromStrings(new String[] { "" });

    public short[][] action_table() {
        return _action_table;
    }

    protected static final short _reduce_table[][] =
            unpackFromStrings(new String[] { "" });

    public short[][] reduce_table() {
        return _reduce_table;
    }

    protected CUP$_LogiQLParser$actions action_obj;

    protected void init_actions() {
        action_obj = new CUP$_LogiQLParser$actions(this);
    }

    public java_cup.runtime.Symbol do_action(int act_num,
                                             java_cup.runtime.lr_parser parser,
                                             Stack stack, int top) throws Exception {
        return action_obj.CUP$_LogiQLParser$do_action(act_num, parser, stack,
                top);
    }

    public int start_state() {
        return 0;
    }

    public int start_production() {
        return 1;
    }

    public int EOF_sym() {
        return 0;
    }

    public int error_sym() {
        return 1;
    }

    // Syntax errors are not reported here; they surface through report_fatal_error.
    public void syntax_error(java_cup.runtime.Symbol cur_token) {
    }

    public void report_fatal_error(String message, Object info) throws Exception {

        done_parsing();

        int line = ((java_cup.runtime.Symbol) info).left;
        throw new SyntaxException(
                new Message.Error(line, input,
                        ""));
    }

    File input;


}
