package com.velrinix.handler;

import com.velrinix.entity.Member;

import org.apache.commons.dbutils.handlers.BeanHandler;

/**
 * The first row as a Member (null when there is none), columns matched to its properties by name.
 */
public class MemberHandler extends BeanHandler<Member> {

	public MemberHandler() {
		super(Member.class);
	}
}
