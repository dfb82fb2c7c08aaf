package com.velrinix.handler;

import com.velrinix.entity.Member;

import org.apache.commons.dbutils.handlers.BeanListHandler;

/**
 * Every row as a Member, columns matched to its properties by name.
 */
public class MemberListHandler extends BeanListHandler<Member> {

	public MemberListHandler() {
		super(Member.class);
	}
}
