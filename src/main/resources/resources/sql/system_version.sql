CREATE TABLE system_version (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	site_id INT,
	version_no VARCHAR(255),
	is_valid INT DEFAULT 1
) DEFAULT CHARSET=utf8mb4;
