/*
 * Declares the image lookups, each returning an ImageRpc; paged ones take a page size and a
 * zero-based page number, which ImageDaoImpl turns into an offset of curpage*size.
 */
package com.by.piwigo.dao;

import com.by.piwigo.rpc.ImageRpc;

public interface ImageDao {
	/**
	 * 根据分类加载相应的图片列表
	 */
	public ImageRpc findImagesByCategory(int catid,int size,int curpage);

	public ImageRpc findImagesByTags(String key,int size,int curpage);

	public ImageRpc findImagesByDateAvailable(int size,int curpage);

	public ImageRpc findImagesByRand(int size);
	
	public ImageRpc findNeighborImages(int imageId,boolean isNextNeighbor);
	
	public ImageRpc findLatestImages(int size,int curpage);
	
	public ImageRpc findHostestImages(int size,int curpage);
}
