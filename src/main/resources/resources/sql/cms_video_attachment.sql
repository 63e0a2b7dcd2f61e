CREATE TABLE cms_video_attachment (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	video_id BIGINT,
	video_att_type INT,
	video_att_size VARCHAR(500),
	video_att_format VARCHAR(500),
	video_att_spec VARCHAR(500),
	video_att_height VARCHAR(500),
	video_att_width VARCHAR(500),
	video_att_url VARCHAR(500),
	upload_time VARCHAR(500),
	sort_id INT,
	is_valid INT DEFAULT 1,
	send_site_id INT,
	is_download INT
) DEFAULT CHARSET=utf8mb4;
