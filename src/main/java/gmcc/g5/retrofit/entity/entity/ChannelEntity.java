/*
 * Holds a channel-list result as plain mutable beans. A top-level object carries a status bean,
 * string-valued counters and flags, and a list of per-channel detail beans; each detail bean nests
 * rating, logo, picture, stream and encryption beans. Nothing is validated or converted: getters
 * return exactly what the setters stored, including null and the same list references. Four
 * classes override toString, and each first asks the PatchProxy hook for a replacement result
 * before building its own text.
 */
package gmcc.g5.retrofit.entity.entity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * Top of the nesting: result carries the status pair and channelDetails the per-channel entries,
 * while total, channelVersion and isAllChannel stay strings rather than numbers or booleans.
 */
public class ChannelEntity {
	/**
	 * Static hook read by PatchProxy.proxy in toString and shared by all instances; each nested
	 * class declares its own field of the same name, and each toString passes only its own class's
	 * field.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * ResultBean has no toString override, so the outer toString prints it in Object's default
	 * class-name@hash form.
	 */
	private ResultBean result;
	/**
	 * Kept as text; a caller that needs a count must parse it and handle null or non-numeric
	 * values itself.
	 */
	private String total;
	private String channelVersion;
	private String isAllChannel;
	/**
	 * Stored by reference: the setter keeps the caller's list and the getter hands back that same
	 * list, so changes made through either side show up in toString.
	 */
	private List<ChannelDetailsBean> channelDetails;

	public ResultBean getResult() {
		return result;
	}

	public void setResult(ResultBean result) {
		this.result = result;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getChannelVersion() {
		return channelVersion;
	}

	public void setChannelVersion(String channelVersion) {
		this.channelVersion = channelVersion;
	}

	public String getIsAllChannel() {
		return isAllChannel;
	}

	public void setIsAllChannel(String isAllChannel) {
		this.isAllChannel = isAllChannel;
	}

	public List<ChannelDetailsBean> getChannelDetails() {
		return channelDetails;
	}

	public void setChannelDetails(List<ChannelDetailsBean> channelDetails) {
		this.channelDetails = channelDetails;
	}

	@Override
	public String toString() {
		// Asks the patch hook first. toString takes no arguments, hence the empty argument and
		// parameter-type arrays, and String.class is the expected return type; each proxied method
		// in this file passes a different number.
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3330,
				new Class[0], String.class);
		// When the hook reports isSupported, its result replaces the built text entirely and no
		// field is read.
		if (proxyResult.isSupported) {
			return (String) proxyResult.result;
		}
		// Null fields print as the word null, and string fields are wrapped in single quotes, so a
		// null total shows as total='null'; channelDetails prints each element through
		// ChannelDetailsBean.toString inside the list's brackets.
		return "ChannelEntity{" +
				"result=" + result +
				", total='" + total + '\'' +
				", channelVersion='" + channelVersion + '\'' +
				", isAllChannel='" + isAllChannel + '\'' +
				", channelDetails=" + channelDetails +
				'}';
	}

	/**
	 * Status pair of the response; both values are strings, and no method here checks or
	 * interprets them.
	 */
	public static class ResultBean {
		public static ChangeQuickRedirect changeQuickRedirect;

		private String retMsg;
		private String retCode;

		public String getRetMsg() {
			return retMsg;
		}

		public void setRetMsg(String retMsg) {
			this.retMsg = retMsg;
		}

		public String getRetCode() {
			return retCode;
		}

		public void setRetCode(String retCode) {
			this.retCode = retCode;
		}
	}

	/**
	 * One channel entry. Flags such as isPPV, hasPIP and isMosaicChannel, and the price, are
	 * strings, so their meaning and parsing are left entirely to callers.
	 */
	public static class ChannelDetailsBean {
		public static ChangeQuickRedirect changeQuickRedirect;

		private String code;
		private String isMosaicChannel;
		private RatingBean rating;
		private String isPPV;
		private String price;
		private String hasPIP;
		private LogoBean logo;
		private String ID;
		private String contentType;
		private String slsType;
		private String introduce;
		/**
		 * PictureBean has no toString override and appears as class-name@hash in this bean's text,
		 * as do rating and logo.
		 */
		private PictureBean picture;
		private String name;
		private String isCUTVDependonLivetv;
		/**
		 * Wildcard element type: callers can read elements only as Object and cannot add anything
		 * but null through this type.
		 */
		private List<?> customFields;
		private List<String> subjectIDs;
		/**
		 * Each element expands through PhysicalChannelsBean.toString when this bean is printed.
		 */
		private List<PhysicalChannelsBean> physicalChannels;

		public String getCode() {
			return code;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public String getIsMosaicChannel() {
			return isMosaicChannel;
		}

		public void setIsMosaicChannel(String isMosaicChannel) {
			this.isMosaicChannel = isMosaicChannel;
		}

		public RatingBean getRating() {
			return rating;
		}

		public void setRating(RatingBean rating) {
			this.rating = rating;
		}

		public String getIsPPV() {
			return isPPV;
		}

		public void setIsPPV(String isPPV) {
			this.isPPV = isPPV;
		}

		public String getPrice() {
			return price;
		}

		public void setPrice(String price) {
			this.price = price;
		}

		public String getHasPIP() {
			return hasPIP;
		}

		public void setHasPIP(String hasPIP) {
			this.hasPIP = hasPIP;
		}

		public LogoBean getLogo() {
			return logo;
		}

		public void setLogo(LogoBean logo) {
			this.logo = logo;
		}

		public String getID() {
			return ID;
		}

		public void setID(String ID) {
			this.ID = ID;
		}

		public String getContentType() {
			return contentType;
		}

		public void setContentType(String contentType) {
			this.contentType = contentType;
		}

		public String getSlsType() {
			return slsType;
		}

		public void setSlsType(String slsType) {
			this.slsType = slsType;
		}

		public String getIntroduce() {
			return introduce;
		}

		public void setIntroduce(String introduce) {
			this.introduce = introduce;
		}

		public PictureBean getPicture() {
			return picture;
		}

		public void setPicture(PictureBean picture) {
			this.picture = picture;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getIsCUTVDependonLivetv() {
			return isCUTVDependonLivetv;
		}

		public void setIsCUTVDependonLivetv(String isCUTVDependonLivetv) {
			this.isCUTVDependonLivetv = isCUTVDependonLivetv;
		}

		public List<?> getCustomFields() {
			return customFields;
		}

		public void setCustomFields(List<?> customFields) {
			this.customFields = customFields;
		}

		public List<String> getSubjectIDs() {
			return subjectIDs;
		}

		public void setSubjectIDs(List<String> subjectIDs) {
			this.subjectIDs = subjectIDs;
		}

		public List<PhysicalChannelsBean> getPhysicalChannels() {
			return physicalChannels;
		}

		public void setPhysicalChannels(List<PhysicalChannelsBean> physicalChannels) {
			this.physicalChannels = physicalChannels;
		}

		@Override
		public String toString() {
			// Same hook pattern as the outer toString, with its own number and this class's own
			// static hook field.
			PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3331,
					new Class[0], String.class);
			if (proxyResult.isSupported) {
				return (String) proxyResult.result;
			}
			// Prints every field, including null ones; physicalChannels expands through
			// PhysicalChannelsBean.toString, which in turn expands channelEncrypt, while
			// customFields and subjectIDs use the list's own formatting.
			return "ChannelDetailsBean{" +
					"code='" + code + '\'' +
					", isMosaicChannel='" + isMosaicChannel + '\'' +
					", rating=" + rating +
					", isPPV='" + isPPV + '\'' +
					", price='" + price + '\'' +
					", hasPIP='" + hasPIP + '\'' +
					", logo=" + logo +
					", ID='" + ID + '\'' +
					", contentType='" + contentType + '\'' +
					", slsType='" + slsType + '\'' +
					", introduce='" + introduce + '\'' +
					", picture=" + picture +
					", name='" + name + '\'' +
					", isCUTVDependonLivetv='" + isCUTVDependonLivetv + '\'' +
					", customFields=" + customFields +
					", subjectIDs=" + subjectIDs +
					", physicalChannels=" + physicalChannels +
					'}';
		}

		/**
		 * Name and ID pair for the channel's rating; with no toString of its own, it is opaque in
		 * the parent's text.
		 */
		public static class RatingBean {
			public static ChangeQuickRedirect changeQuickRedirect;

			private String name;
			private String ID;

			public String getName() {
				return name;
			}

			public void setName(String name) {
				this.name = name;
			}

			public String getID() {
				return ID;
			}

			public void setID(String ID) {
				this.ID = ID;
			}
		}

		/**
		 * Three string values for the logo; size, display and location are neither parsed nor
		 * checked here.
		 */
		public static class LogoBean {
			public static ChangeQuickRedirect changeQuickRedirect;

			private String size;
			private String display;
			private String location;

			public String getSize() {
				return size;
			}

			public void setSize(String size) {
				this.size = size;
			}

			public String getDisplay() {
				return display;
			}

			public void setDisplay(String display) {
				this.display = display;
			}

			public String getLocation() {
				return location;
			}

			public void setLocation(String location) {
				this.location = location;
			}
		}

		/**
		 * Picture lists: only posters has a concrete element type, and the other three are
		 * wildcard lists readable only as Object.
		 */
		public static class PictureBean {
			public static ChangeQuickRedirect changeQuickRedirect;

			private List<?> hcsSlaveAddrs;
			private List<String> posters;
			private List<?> extensionFields;
			private List<?> others;

			public List<?> getHcsSlaveAddrs() {
				return hcsSlaveAddrs;
			}

			public void setHcsSlaveAddrs(List<?> hcsSlaveAddrs) {
				this.hcsSlaveAddrs = hcsSlaveAddrs;
			}

			public List<String> getPosters() {
				return posters;
			}

			public void setPosters(List<String> posters) {
				this.posters = posters;
			}

			public List<?> getExtensionFields() {
				return extensionFields;
			}

			public void setExtensionFields(List<?> extensionFields) {
				this.extensionFields = extensionFields;
			}

			public List<?> getOthers() {
				return others;
			}

			public void setOthers(List<?> others) {
				this.others = others;
			}
		}

		/**
		 * One stream of the channel. Numeric-looking values such as bitrate, fps, previewCount and
		 * previewLength are strings, and multiBitrates is a list of strings, so any arithmetic
		 * needs parsing by the caller.
		 */
		public static class PhysicalChannelsBean {
			public static ChangeQuickRedirect changeQuickRedirect;

			private String isSupportPIP;
			private String code;
			private String bitrate;
			private String formatOf3D;
			private String definition;
			private String ID;
			private String previewCount;
			private String dimension;
			private String mediaName;
			private String videoCodec;
			private String externalStreamImportFlag;
			private String fps;
			private String bizDomain;
			private String previewLength;
			private String isVRContent;
			/**
			 * The only nested bean of a stream; because it overrides toString, its fields expand
			 * inside this class's text.
			 */
			private ChannelEncryptBean channelEncrypt;
			private String fccEnable;
			private String fecEnable;
			private String fileFormat;
			/**
			 * Wildcard list like the one on ChannelDetailsBean; elements come back only as Object.
			 */
			private List<?> customFields;
			private List<String> multiBitrates;

			public String getIsSupportPIP() {
				return isSupportPIP;
			}

			public void setIsSupportPIP(String isSupportPIP) {
				this.isSupportPIP = isSupportPIP;
			}

			public String getCode() {
				return code;
			}

			public void setCode(String code) {
				this.code = code;
			}

			public String getBitrate() {
				return bitrate;
			}

			public void setBitrate(String bitrate) {
				this.bitrate = bitrate;
			}

			public String getFormatOf3D() {
				return formatOf3D;
			}

			public void setFormatOf3D(String formatOf3D) {
				this.formatOf3D = formatOf3D;
			}

			public String getDefinition() {
				return definition;
			}

			public void setDefinition(String definition) {
				this.definition = definition;
			}

			public String getID() {
				return ID;
			}

			public void setID(String ID) {
				this.ID = ID;
			}

			public String getPreviewCount() {
				return previewCount;
			}

			public void setPreviewCount(String previewCount) {
				this.previewCount = previewCount;
			}

			public String getDimension() {
				return dimension;
			}

			public void setDimension(String dimension) {
				this.dimension = dimension;
			}

			public String getMediaName() {
				return mediaName;
			}

			public void setMediaName(String mediaName) {
				this.mediaName = mediaName;
			}

			public String getVideoCodec() {
				return videoCodec;
			}

			public void setVideoCodec(String videoCodec) {
				this.videoCodec = videoCodec;
			}

			public String getExternalStreamImportFlag() {
				return externalStreamImportFlag;
			}

			public void setExternalStreamImportFlag(String externalStreamImportFlag) {
				this.externalStreamImportFlag = externalStreamImportFlag;
			}

			public String getFps() {
				return fps;
			}

			public void setFps(String fps) {
				this.fps = fps;
			}

			public String getBizDomain() {
				return bizDomain;
			}

			public void setBizDomain(String bizDomain) {
				this.bizDomain = bizDomain;
			}

			public String getPreviewLength() {
				return previewLength;
			}

			public void setPreviewLength(String previewLength) {
				this.previewLength = previewLength;
			}

			public String getIsVRContent() {
				return isVRContent;
			}

			public void setIsVRContent(String isVRContent) {
				this.isVRContent = isVRContent;
			}

			public ChannelEncryptBean getChannelEncrypt() {
				return channelEncrypt;
			}

			public void setChannelEncrypt(ChannelEncryptBean channelEncrypt) {
				this.channelEncrypt = channelEncrypt;
			}

			public String getFccEnable() {
				return fccEnable;
			}

			public void setFccEnable(String fccEnable) {
				this.fccEnable = fccEnable;
			}

			public String getFecEnable() {
				return fecEnable;
			}

			public void setFecEnable(String fecEnable) {
				this.fecEnable = fecEnable;
			}

			public String getFileFormat() {
				return fileFormat;
			}

			public void setFileFormat(String fileFormat) {
				this.fileFormat = fileFormat;
			}

			public List<?> getCustomFields() {
				return customFields;
			}

			public void setCustomFields(List<?> customFields) {
				this.customFields = customFields;
			}

			public List<String> getMultiBitrates() {
				return multiBitrates;
			}

			public void setMultiBitrates(List<String> multiBitrates) {
				this.multiBitrates = multiBitrates;
			}

			@Override
			public String toString() {
				// Hook first, as in the other overrides of this file; a non-supported result falls
				// through to the field-by-field text.
				PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3332,
						new Class[0], String.class);
				if (proxyResult.isSupported) {
					return (String) proxyResult.result;
				}
				// A stream whose values were all left unset prints every field as 'null' and shows
				// channelEncrypt=null.
				return "PhysicalChannelsBean{" +
						"isSupportPIP='" + isSupportPIP + '\'' +
						", code='" + code + '\'' +
						", bitrate='" + bitrate + '\'' +
						", formatOf3D='" + formatOf3D + '\'' +
						", definition='" + definition + '\'' +
						", ID='" + ID + '\'' +
						", previewCount='" + previewCount + '\'' +
						", dimension='" + dimension + '\'' +
						", mediaName='" + mediaName + '\'' +
						", videoCodec='" + videoCodec + '\'' +
						", externalStreamImportFlag='" + externalStreamImportFlag + '\'' +
						", fps='" + fps + '\'' +
						", bizDomain='" + bizDomain + '\'' +
						", previewLength='" + previewLength + '\'' +
						", isVRContent='" + isVRContent + '\'' +
						", channelEncrypt=" + channelEncrypt +
						", fccEnable='" + fccEnable + '\'' +
						", fecEnable='" + fecEnable + '\'' +
						", fileFormat='" + fileFormat + '\'' +
						", customFields=" + customFields +
						", multiBitrates=" + multiBitrates +
						'}';
			}

			/**
			 * Four encryption-related strings for a stream; none are interpreted here.
			 */
			public static class ChannelEncryptBean {
				public static ChangeQuickRedirect changeQuickRedirect;

				private String hdcpEnable;
				private String CGMSA;
				private String encrypt;
				private String macrovision;

				public String getHdcpEnable() {
					return hdcpEnable;
				}

				public void setHdcpEnable(String hdcpEnable) {
					this.hdcpEnable = hdcpEnable;
				}

				public String getCGMSA() {
					return CGMSA;
				}

				public void setCGMSA(String CGMSA) {
					this.CGMSA = CGMSA;
				}

				public String getEncrypt() {
					return encrypt;
				}

				public void setEncrypt(String encrypt) {
					this.encrypt = encrypt;
				}

				public String getMacrovision() {
					return macrovision;
				}

				public void setMacrovision(String macrovision) {
					this.macrovision = macrovision;
				}

				@Override
				public String toString() {
					// Deepest proxied method of the nesting: a patch here also changes the text
					// embedded in each PhysicalChannelsBean.toString, unless that outer method is
					// itself patched.
					PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
							3333, new Class[0], String.class);
					if (proxyResult.isSupported) {
						return (String) proxyResult.result;
					}
					return "ChannelEncryptBean{" +
							"hdcpEnable='" + hdcpEnable + '\'' +
							", CGMSA='" + CGMSA + '\'' +
							", encrypt='" + encrypt + '\'' +
							", macrovision='" + macrovision + '\'' +
							'}';
				}
			}
		}
	}
}
